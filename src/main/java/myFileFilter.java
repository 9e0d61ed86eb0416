import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and the files whose extension starts with the given one ("xls" shows .xls and .xlsx).
 */
public class myFileFilter extends FileFilter {
    private String extension;

    public myFileFilter(String extension) {
        this.extension = extension.toLowerCase();
    }

    @Override
    public boolean accept(File f) {
        String name = f.getName().toLowerCase();
        return f.isDirectory() || name.substring(name.lastIndexOf('.') + 1).startsWith(extension) && name.indexOf('.') != -1;
    }

    @Override
    public String getDescription() {
        return "*." + extension;
    }
}
