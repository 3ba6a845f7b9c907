package contact_pck;

/**
 * One number of a contact, with its type (Mobile, Home, Office) and its group ("none" for no
 * group).
 */
public class NumberInfo
{
    private String number;
    private String type;
    private String group;

    public String getNumber()
    {
        return number;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getGroup()
    {
        return group;
    }

    public void setGroup(String group)
    {
        this.group = group;
    }
}
