package unnamed;

public class EncodingOptions
{
    /**
     * Neither constructor sets this, so it starts as null.
     */
    public String outputType;
    /**
     * Indentation: 4 when indenting, else 0.
     */
    public int indent;
    /**
     * The character set name, "UTF-8" by default.
     */
    public String charset;
    /**
     * Details for the character set; cleared whenever the character set changes.
     */
    public EncodingDetails table;
    public boolean hyphenation;
    public boolean padding;
    /**
     * Defines the string to separate lines.
     */
    public String lineSeparator;
    /**
     * The line length; 0 when not indenting.
     */
    public int lineWidth;

    /**
     * Indenting sets an indent of 4 and a line width of 72, otherwise both are 0.
     * The type argument is not used.
     */
    public EncodingOptions(String type, String charset, boolean bool)
    {
        lineWidth = 0;
        indent = 0;
        this.charset = "UTF-8";
        table = null;
        hyphenation = false;
        padding = false;

        lineSeparator = "\n";
        this.lineWidth = 72;

        // Replaces the "UTF-8" default; a null argument leaves charset null.
        this.charset = charset;
        this.table = null;
        if (bool){
            indent = 4;
            lineWidth = 72;
        }
        else {
            indent = 0;
            lineWidth = 0;
        }
    }

    public EncodingOptions()
    {
        indent = 0;
        charset = "UTF-8";
        table = null;
        hyphenation = false;
        padding = false;

        lineSeparator = "\n";
        // Unlike the three-argument constructor with false, this keeps a line width of 72 while
        // indent is 0.
        lineWidth = 72;
    }


    public void setCharset(String characterSet)
    {
        charset = characterSet;
        // This keeps details for the old character set from being used with the new one.
        table = null;
    }

}
