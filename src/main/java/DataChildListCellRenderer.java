/*
 * Draws each list entry as a borderless, left-aligned button whose text is the entry's title and
 * data joined by a bar. The background is light grey when the row is selected and white otherwise.
 * The same button instance is reconfigured and returned for every cell, so each call must set
 * every property it relies on.
 */
import java.awt.Color;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class DataChildListCellRenderer
   extends JButton
   implements ListCellRenderer
{
   Color up = Color.green;

   @Override
   public Component getListCellRendererComponent(JList list,
         Object value,
         int index,
         boolean isSelected,
         boolean cellHasFocus)
   {

      // The cast requires every value in the list to be a DataChildElement; any other type throws
      // ClassCastException here.
      DataChildElement childelm = (DataChildElement) value;

      //设置按钮的边框
      setBorder(null);

      //设置按钮的文字排布
      setHorizontalAlignment(SwingConstants.LEFT);

      //显示标题和数据
      setText(childelm.childTitle + "|" + childelm.childData);
      //设置背景色
      if (isSelected)
      {
         setBackground(Color.lightGray);
      }
      else
      {
         setBackground(Color.white);
      }

      // Returning this hands Swing one shared component that it paints once per row, so nothing
      // set for one row may be left unset for the next.
      return this;
   }
}
