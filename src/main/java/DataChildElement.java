/**
 * Plain holder pairing a title, numeric ID and data string for one entry.
 */
public class DataChildElement
{
    public String childTitle;
    public int childID;
    public String childData;
}
