// Stand-in for the game client's owner of an aura's chained step (host code): its link to the next step.
package taldanex;

public class AuraOwner {
    private Link link = new Link();

    public Link getLink() {
        return link;
    }

    public static class Link {
        public Object next;
    }
}
