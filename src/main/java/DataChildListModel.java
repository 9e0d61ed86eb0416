/*
 * Backs a Swing list with an ArrayList of DataChildElement. After each add, remove, clear or
 * replace it fires the matching event so attached views repaint only the affected rows. Callers
 * must edit through these methods, because direct changes to the list fire nothing.
 */
import java.util.ArrayList;

import javax.swing.AbstractListModel;

public class DataChildListModel
   extends AbstractListModel
{

    ArrayList<DataChildElement> childelements = new ArrayList<>();

    public DataChildListModel()
    {
    }

    public DataChildListModel(ArrayList<DataChildElement> childelements)
    {
        // The given list is stored by reference, so later edits made through that reference reach
        // the view without any event.
        this.childelements = childelements;
    }

    public void addElement(DataChildElement elm)
    {
        childelements.add(elm);
        // The new element sits at the end, so the added range is the single index size-1; with 3
        // elements after the add, rows 2..2 are reported.
        fireIntervalAdded(this, childelements.size() - 1, childelements.size() - 1);
    }

    public void addElement(int index, DataChildElement elm)
    {
        childelements.add(index, elm);
        fireIntervalAdded(this, index, index);
    }

    public void removeElement(DataChildElement elm)
    {
        // The index is read before removal because the position is gone afterwards; indexOf
        // returns -1 for an absent element, but remove then returns false and no event fires.
        int index = childelements.indexOf(elm);
        if (childelements.remove(elm)) fireIntervalRemoved(this, index, index);
    }

    public void clear()
    {
        // The size is captured before clearing so the removal event can span 0..size-1; an already
        // empty model fires nothing.
        int size = childelements.size();
        childelements.clear();
        if (size > 0) fireIntervalRemoved(this, 0, size - 1);
    }

    @Override
    public int getSize()
    {
        return childelements.size();
    }

    @Override
    public Object getElementAt(int index)
    {
        return childelements.get(index);
    }

    public void setElementAt(int index, DataChildElement elm)
    {
        childelements.set(index, elm);
        fireContentsChanged(this, index, index);
    }
}
