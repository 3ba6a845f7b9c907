package src;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and .csv files.
 */
public class Text_filter_for_csv extends FileFilter {

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase().endsWith(".csv");
    }

    public String getDescription() {
        return "CSV files (*.csv)";
    }
}
