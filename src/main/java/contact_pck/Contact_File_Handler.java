package contact_pck;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.CSVRecord;

/**
 * Reads and writes the CSV files of the address book. Fields holding a comma or a quote are
 * quoted, so they come back as they were written.
 */
public class Contact_File_Handler
{
    /**
     * Appends one line made of the given values to the file, creating the file when missing.
     */
    public void add_to_file(String path, ArrayList<String> values)
    {
        write(path, Collections.singletonList(values.toArray(new String[0])), true);
    }

    /**
     * Returns every line of the file as an array of its fields, in file order. A file that does not
     * exist yet has no lines.
     */
    public ArrayList<String[]> read_file(String path)
    {
        ArrayList<String[]> rows = new ArrayList<String[]>();
        if (!new File(path).exists())
        {
            return rows;
        }
        try (CSVParser parser = CSVFormat.DEFAULT.parse(new FileReader(path, StandardCharsets.UTF_8)))
        {
            for (CSVRecord record : parser)
            {
                rows.add(record.values());
            }
        }
        catch (IOException ex)
        {
            throw new UncheckedIOException(ex);
        }
        return rows;
    }

    /**
     * Replaces the whole file with the given lines.
     */
    public void write_file(String path, List<String[]> rows)
    {
        write(path, rows, false);
    }

    private void write(String path, List<String[]> rows, boolean append)
    {
        try (CSVPrinter printer = new CSVPrinter(new FileWriter(path, StandardCharsets.UTF_8, append), CSVFormat.DEFAULT))
        {
            for (String[] row : rows)
            {
                printer.printRecord((Object[]) row);
            }
        }
        catch (IOException ex)
        {
            throw new UncheckedIOException(ex);
        }
    }
}
