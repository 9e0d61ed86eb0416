package com.AlraRio.LSF;

import java.io.Serializable;

/**
 * The data source of a label: 0 Excel, 1 text file with separators.
 */
public class Database_INFO implements Serializable {
    public int databasetype = 0;
    public String databasefilename = "";
    public int sheetselectedindex = -1;
    public boolean isFirstRowColumn = true;
    public int currentDatabaseRecordIndex = 1;
    public int databaseselectedrowindex = 0;
    public int splitsymboltype = 0;         //0:| 1:@ 2:# 3:$ 4:&
    public String splitsymbolstring = "";
}
