package taldanex;

/**
 * Fields default to false, zero and null; nothing here sets them.
 */
public final class StatusRecord
{
  public boolean enabled;
  public boolean active;
  public int code;
  public String title;
  public String subtitle;
}
