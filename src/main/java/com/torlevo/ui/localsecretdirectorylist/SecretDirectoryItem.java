/*
 * Wraps a vault bundle for the list and adds a selection flag and a display date. The date is
 * taken from the digits at the end of the directory name, which are read as milliseconds and
 * formatted as yyyy/MM/dd.
 */
package com.torlevo.ui.localsecretdirectorylist;

import com.evnemex.kernel.model.MetaDataBundle;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SecretDirectoryItem {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
    private static Pattern pattern = Pattern.compile(".TorleVo_DoNotDelete__(\\d+)");
    public File directory;
    public String dateText;
    public MetaDataBundle secretDirectory;
    public boolean selected = false;

    public SecretDirectoryItem(MetaDataBundle secretDirectory) {
        this.secretDirectory = secretDirectory;
        this.directory = secretDirectory.directory;
        // The directory name ends with its creation time in milliseconds.
        Matcher matcher = pattern.matcher(this.directory.getName());
        // matches() must run before group(1) can be read. If the name does not fit the pattern,
        // group(1) throws IllegalStateException and the item is never constructed.
        matcher.matches();
        this.dateText = dateFormat.format(new Date(Long.parseLong(matcher.group(1))));
    }
}
