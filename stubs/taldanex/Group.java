// Stand-in for the game client's group type (host code): Binding reads the value of one of its
// members.
package taldanex;

public class Group {
    public Member[] items;

    public static class Member {
        public int value;
    }
}
