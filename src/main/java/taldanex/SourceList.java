package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Static;

public final class SourceList {
   private static int[] zeroIndex;
   public static LimitedVector entries;
   private static LimitedVector pending;
   public String label;
   private byte flag;

   public SourceList(String label, byte flag) {
      this.label = label;
      this.flag = flag;
   }

   public static void load() {
      LimitedVector list = new LimitedVector("");
      byte[] data;
      // With nothing stored, only the empty list is posted.
      if((data = RecordStoreHelper.readBytes(StringCodec.decode("21180F0055675E451A160B"))) == null) {
         Dispatcher.getInstance().post(list);
      } else {
         pending = new LimitedVector("");
         ByteArrayInputStream byteInput = new ByteArrayInputStream(data);
         DataInputStream input = new DataInputStream(byteInput);

         try {
            // Record layout, shared with save: a 16-bit count, then a UTF label and one flag byte
            // per entry; both methods must keep this order.
            String[] labels = new String[input.readShort()];
            byte[] flags = new byte[labels.length];

            for(int i = zeroIndex[0]; i < labels.length; ++i) {
               labels[i] = input.readUTF();
               flags[i] = input.readByte();
               // Loaded records go into pending, while entries stays unchanged.
               pending.addElement(new SourceList(labels[i], flags[i]));
            }

            input.close();
         } catch (IOException e) {
            e.printStackTrace();
         }

         StringBuffer message = new StringBuffer(StringCodec.decode("1E264E14594E540D48")).append(entries.size());
         message = message.append(StringCodec.decode("48033C2A6314425912105347")).append(pending.size());
         Notifier.notifyChanged();
         Dispatcher.getInstance().post(pending);
      }
   }

   public static void save() {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream output = new DataOutputStream(bytes);

      try {
         output.writeShort(entries.size());

         for(int i = zeroIndex[0]; i < entries.size(); ++i) {
            output.writeUTF(((SourceList)entries.elementAt(i)).label);
            output.writeByte(((SourceList)entries.elementAt(i)).flag);
         }

         // Data is stored under the same key that load reads.
         RecordStoreHelper.writeBytes(StringCodec.decode("21180F0055675E451A160B"), bytes.toByteArray());
         output.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * After this, load and save need initStatics to run again, because both read zeroIndex[0].
    */
   public static void clearStatics() {
      entries = null;
      pending = null;
      zeroIndex = null;
   }

   static {
      Static.regClass(17);
      initStatics();
   }

   public static void initStatics() {
      // zeroIndex[0] evaluates to 0 and serves as the loop start index
      (zeroIndex = new int[1])[0] = 0x11 & (0x11 ^ -1);
      entries = new LimitedVector("");
      pending = new LimitedVector("");
   }
}
