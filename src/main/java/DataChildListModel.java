import java.util.ArrayList;

import javax.swing.AbstractListModel;

public class DataChildListModel
   extends AbstractListModel
{

    ArrayList<DataChildElement> uArray = new ArrayList<>();

    public DataChildListModel()
    {
    }

    public DataChildListModel(ArrayList<DataChildElement> uArray)
    {
        // The given list is kept, not copied, so later changes through either reference show up in
        // both.
        this.uArray = uArray;
    }

    public void addElement(DataChildElement elm)
    {
        uArray.add(elm);
        fireIntervalAdded(this, uArray.size() - 1, uArray.size() - 1);
    }

    public void addElement(int index, DataChildElement elm)
    {
        uArray.add(index, elm);
        fireIntervalAdded(this, index, index);
    }

    public void removeElement(DataChildElement elm)
    {
        // Removes only the first element equal to elm; DataChildElement does not override equals,
        // so this matches by identity.
        int index = uArray.indexOf(elm);
        if (uArray.remove(elm)) fireIntervalRemoved(this, index, index);
    }

    public void clear()
    {
        int size = uArray.size();
        uArray.clear();
        if (size > 0) fireIntervalRemoved(this, 0, size - 1);
    }

    @Override
    public int getSize()
    {
        return uArray.size();
    }

    @Override
    public Object getElementAt(int index)
    {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return uArray.get(index);
    }

    public void setElementAt(int index, DataChildElement elm)
    {
        uArray.set(index, elm);
        fireContentsChanged(this, index, index);
    }
}
