package taldanex;

public final class ShiftTableDispatcher
        extends AbstractDispatcher
        implements Dispatcher
{
    public final void dispatch(int state)
    {
        int index;

        // Hand the state to the first enabled entry, then to the base class.
        for (
                index
                        =
                        table[3];
                index
                        <
                        entries.
                                length;
                index
                        ++
        )
        {

            if (
                    entries[index].
                            enabled
            )
            {

                entries[index]
                        .
                        handle
                                (
                                        state
                                );

                // Stop here so at most one entry handles each state.
                break;
            }
        }

        // Runs even when no entry is enabled or entries is empty.
        super.
                dispatch
                        (
                                state
                        );
    }

    public static void cinitclone ()
    {
        // dispatch reads table[3] as its start index; each call replaces the whole array.
        table
                =
                new int
                        [
                        15
                        ];

        table[0] = 5;
        table[1] = 1;
        table[2] = 3;
        // A value ANDed with its own 8-bit complement is always 0, so dispatch scans entries from
        // index 0.
        table[3] = 0b01011100 & (0b01011100 ^ 0xFF);
        table[4] = 20;
        table[5] = 320;
        table[6] = 2;
        table[7] = 35;
        table[8] = 40;
        table[9] = 10;
        table[10] = 18;
        table[11] = 85;
        table[12] = -1;
        table[13] = 15;
        table[14] = 8;
    }
}
