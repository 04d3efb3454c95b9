/*
 * Runs the queue runner, the update worker, the socket wrapper, the packet decoder, source-list
 * persistence and the id registries inside the MIDlet that startMidlet boots for the class.
 * Decoder tests write a message through a Frame's DataOutputStream, then pass it through received
 * so the decoder reads those bytes as an incoming message. Results are read from static fields on
 * the program's classes, such as QueueHandler.written, Controller.ticks, ValueProcessor.calls,
 * Dispatcher.posted and Loader.requested. Those values are shared by every test in the run, so
 * several checks compare against a size taken just before the call.
 */
package taldanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import main.Emulator;
import main.GameMidlet;

/** The network, message, list and registry jobs, run in the started MIDlet as the host would call them. */
public class NetworkJobsTest {
    /**
     * Runs once before any test in the class; the tests rely on the running MIDlet's game loop and
     * its static state.
     */
    @BeforeClass
    public static void startMidlet() throws Exception {
        Emulator.start();
    }

    /** A message to read, holding what was written into the given one, as the host's dispatch gets it. */
    private static Frame received(Frame written) {
        // Builds a readable message from the written tag and the bytes written so far, so the
        // decoder starts reading at the first byte written.
        return new Frame(written.tag, written.toByteArray());
    }

    @Test
    public void queueHandsMessagesToTheSessionInOrderOnlyWhileRunningAndReady() throws Exception {
        final QueueHandler session = new QueueHandler();
        // running is set before the thread starts but ready is left false, so the first 100 ms
        // show queued frames being held back.
        session.running = true;
        QueueRunner runner = new QueueRunner(session);
        Frame first = new Frame((byte) 1), second = new Frame((byte) 2);
        runner.queue(first);
        runner.queue(second);
        Thread thread = new Thread(runner);
        thread.start();
        Thread.sleep(100);
        // Two frames are queued, yet nothing reaches the session while ready is false.
        assertEquals(0, QueueHandler.written.size());
        session.ready = true;
        Emulator.waitFor(() -> QueueHandler.written.size() == 2);
        // assertSame checks both the order and that the very Frame objects queued are the ones
        // handed on.
        assertSame(first, QueueHandler.written.elementAt(0));
        assertSame(second, QueueHandler.written.elementAt(1));
        // Clearing running ends the runner's loop; the one-second join bounds the wait so a runner
        // that keeps looping fails the test instead of hanging it.
        session.running = false;
        thread.join(1000);
        assertFalse(thread.isAlive());
        // A frame queued after the stop, then a direct run() on this thread, must return without
        // writing, so written stays at 2.
        runner.queue(new Frame((byte) 3));
        runner.run();
        assertEquals(2, QueueHandler.written.size());
    }

    @Test
    public void updateLoopTicksTheControllerUntilItsStopFlag() throws Exception {
        Worker worker = new Worker();
        worker.start();
        Emulator.waitFor(() -> Controller.ticks > 1000);
        // Controller.stopped is the flag the worker's loop checks; it is left set after this test.
        Controller.stopped = true;
        worker.join(1000);
        assertFalse(worker.isAlive());
        // The tick count is unchanged 20 ms after the join, so no tick happened once the thread
        // ended.
        int ticks = Controller.ticks;
        Thread.sleep(20);
        assertEquals(ticks, Controller.ticks);
    }

    @Test
    public void socketToTheProgramsHostFailsAndTheMidletRunsOn() throws Exception {
        try {
            // The constructor is given the MIDlet's own host and port.
            new SocketWrapper(GameMidlet.host, GameMidlet.port);
            fail("opened");
        } catch (RuntimeException notAnIOException) {
            // The hex scheme has no ':', so MicroEmulator's Connector.open throws before any
            // connection exists; the constructor catches only IOException, so its caller gets it.
        }
        // frames must move more than two past the value read after the exception, which shows the
        // game loop kept running.
        final int frames = GameTimer.frames;
        Emulator.waitFor(() -> GameTimer.frames > frames + 2);
        assertTrue(GameCanvas.running);
    }

    @Test
    public void readerSubTypesReachThePartWithTheirValues() throws Exception {
        Entity part = new Entity();
        // Part id 5 and section key 77 are registered first so the ids written into the stream can
        // be resolved.
        PartSlot.parts.put(new Byte((byte) 5), part);
        Section walk = new Section();
        walk.key = 77;
        SectionRegistry.sections.put(new Integer(77), walk);
        Frame out = new Frame((byte) 9);
        // Sub-type 10 layout: a part id byte, then two shorts that the test expects as originX and
        // originY (-3 and 40).
        out.getOutput().writeByte(5);
        out.getOutput().writeShort(-3);
        out.getOutput().writeShort(40);
        PacketDecoder.readSection(received(out), 10);
        assertEquals(-3, part.originX);
        assertEquals(40, part.originY);
        // For types 11 to 20 the layout is part id, a count byte (2), count pairs of section key
        // and delay ints, then one byte; kind is expected as type - 10, so 11 gives 1 and 20 gives
        // 10.
        for (int type = 11; type <= 20; type++) {
            DataOutputStream output = (out = new Frame((byte) 9)).getOutput();
            output.writeByte(5);
            output.writeByte(2);
            output.writeInt(77);
            output.writeInt(150);
            // The second pair uses nullSection's own key, and the reader is expected to resolve it
            // to that same instance.
            output.writeInt(Section.nullSection().key);
            output.writeInt(30);
            output.writeByte(type);
            PacketDecoder.readSection(received(out), type);
            assertEquals(type - 10, part.kind);
            assertArrayEquals(new Section[] {walk, Section.nullSection()}, part.sections);
            assertArrayEquals(new int[] {150, 30}, part.delays);
            // repeat is compared with type, which is also the last byte written.
            assertEquals(type, part.repeat);
        }
        DataOutputStream output = (out = new Frame((byte) 9)).getOutput();
        output.writeByte(5);
        output.writeShort(7);
        output.writeShort(8);
        // Sub-type 21 reads a part id and two shorts like sub-type 10, and also counts one commit
        // on the part.
        PacketDecoder.readSection(received(out), 21);
        assertEquals(7, part.originX);
        assertEquals(8, part.originY);
        assertEquals(1, part.commits);
        (out = new Frame((byte) 9)).getOutput().writeByte(5);
        // Sub-type 23 reads only the part id and counts one apply.
        PacketDecoder.readSection(received(out), 23);
        assertEquals(1, part.applies);
    }

    @Test
    public void readerEndsTheSectionAtAnUnknownPartId() throws Exception {
        Frame out = new Frame((byte) 9);
        out.getOutput().writeByte(99);
        out.getOutput().writeShort(1);
        out.getOutput().writeShort(2);
        Frame message = received(out);
        // Five bytes are written: the id byte and two shorts. Id 99 is not in PartSlot.parts, so
        // after the id is read the section ends and 5 - 1 = 4 bytes remain unread.
        PacketDecoder.readSection(message, 10);
        assertEquals(4, message.getInput().available());
    }

    @Test
    public void shortTablesOfBothKindsReachTheirConsumer() throws Exception {
        Frame out = new Frame((byte) 9);
        DataOutputStream output = out.getOutput();
        // A first byte of 0 selects the form with a count (2) of shorts, followed by a byte, an
        // int and a short passed to the consumer beside the array.
        output.writeByte(0);
        output.writeByte(2);
        output.writeShort(300);
        output.writeShort(-4);
        output.writeByte(6);
        output.writeInt(1000);
        output.writeShort(9);
        PacketDecoder.decode(received(out));
        // ValueProcessor records each call as an Object[]: index 1 holds the short array, and
        // indexes 2 to 4 hold the boxed extra values.
        Object[] call = (Object[]) ValueProcessor.calls.lastElement();
        assertArrayEquals(new short[] {300, -4}, (short[]) call[1]);
        assertArrayEquals(new Object[] {new Byte((byte) 6), new Integer(1000), new Short((short) 9)},
                new Object[] {call[2], call[3], call[4]});
        (output = (out = new Frame((byte) 9)).getOutput()).writeByte(1);
        output.writeByte(1);
        output.writeShort(12);
        PacketDecoder.decode(received(out));
        call = (Object[]) ValueProcessor.calls.lastElement();
        assertEquals(2, call.length);
        assertArrayEquals(new short[] {12}, (short[]) call[1]);
    }

    @Test
    public void listSavedThenLoadedRoundTripsThroughTheRecordStore() throws Exception {
        // The first load posts one entry to the Dispatcher and, with Notifier.changes still 0,
        // counts no change.
        int posts = Dispatcher.posted.size();
        SourceList.load();
        assertEquals(posts + 1, Dispatcher.posted.size());
        assertEquals(0, Notifier.changes);
        SourceList.entries.addElement(new SourceList("5E41", (byte) 1));
        SourceList.entries.addElement(new SourceList("0A0B", (byte) 0));
        SourceList.save();
        // The second load reads back what save wrote into the private static pending vector, which
        // is reached by reflection.
        SourceList.load();
        Vector loaded = (Vector) field(SourceList.class, "pending").get(null);
        assertEquals(2, loaded.size());
        for (int i = 0; i < 2; i++) {
            SourceList saved = (SourceList) SourceList.entries.elementAt(i), read = (SourceList) loaded.elementAt(i);
            assertEquals(saved.label, read.label);
            // flag is private, so it is compared through reflection on the saved and the read
            // entry.
            assertEquals(field(SourceList.class, "flag").get(saved), field(SourceList.class, "flag").get(read));
        }
        // The load after the save counts one change and posts the very vector it filled.
        assertEquals(1, Notifier.changes);
        assertSame(loaded, Dispatcher.posted.lastElement());
        // The app and c copies read the same record and post what they loaded too.
        app.taldanex.SourceList.load();
        assertEquals(2, ((Vector) Dispatcher.posted.lastElement()).size());
        c.taldanex.Entry.load();
        assertEquals(2, ((Vector) Dispatcher.posted.lastElement()).size());
    }

    /**
     * Opens a private declared field for reading; getDeclaredField finds only fields declared on
     * that class itself.
     */
    private static Field field(Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void registriesFindARecordByItsIdAndNullForAnUnknownOne() {
        Item template = new Item();
        template.id = 7;
        // Records are found by their short id, and an id never registered gives null.
        ItemRegistry.put(template);
        assertSame(template, ItemRegistry.get((short) 7));
        assertNull(ItemRegistry.get((short) 8));
        KeyTable record = new KeyTable();
        record.id = 3;
        KeyRegistry.register(record);
        assertSame(record, KeyRegistry.find((short) 3));
        assertNull(KeyRegistry.find((short) 4));
        // b's copy registers and finds its records by the short id as well.
        b.taldanex.TypeInfo info = new b.taldanex.TypeInfo();
        info.id = 3;
        b.taldanex.TypeRegistry.register(info);
        assertSame(info, b.taldanex.TypeRegistry.find((short) 3));
    }

    @Test
    public void groupImageRegistersOnceAndIsFound() {
        ImageRegistry group = new ImageRegistry();
        group.width = 12;
        int asked = Loader.requested.size();
        // Registering asks the Loader for one load, keyed by the width as a Byte (12).
        ImageRegistry.register(group);
        assertEquals(asked + 1, Loader.requested.size());
        assertEquals(new Byte((byte) 12), Loader.requested.lastElement());
        // The width then serves as the lookup id for findItem and isFlagged; 13 was never
        // registered, so it gives null and false.
        assertSame(group, ImageRegistry.findItem((short) 12));
        assertTrue(ImageRegistry.isFlagged(12));
        assertNull(ImageRegistry.findItem((short) 13));
        assertFalse(ImageRegistry.isFlagged(13));
    }
}
