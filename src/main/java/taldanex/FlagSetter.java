/*
 * Interface declaring three boolean setters and one setter taking a FlagHolder.
 */
package taldanex;

public interface FlagSetter {

    void setFirstFlag(boolean flag);
    void setSecondFlag(boolean flag);
    void setThirdFlag(boolean flag);

    void setFlagHolder(FlagHolder target);
}
