    /**
     * Save the introduction of the label parameters
     * <p>
     * 存放标签排版的参数设置
     */
    public class LabelParameter {
    // Used to store parameters for label typesetting
    // It is used to transfer parameters between parameter settings, layout, and printing.
    // The content should refer to the settings of components on the parameter setting form
       public  String printerName = "ZMIN X1";
       /**
        * Every field is public and each getter returns the field directly, with no check or
        * conversion, so reading the field and calling the getter always give the same value.
        */
       public String  getprinterName(){return printerName;}

       public int    printerDPI = 203;
       public int     getprinterDPI(){return printerDPI;}

       public int    printSpeed = 4;
       public int     getprintSpeed(){return printSpeed;}

       public int    printDarkness = 10;
       public int     getprintDarkness(){return printDarkness;}

       public boolean labelhavegap=true;
       public boolean  getlabelhavegap(){return labelhavegap;}

       /**
        * Only 1 and 2 carry a meaning; nothing in this class rejects other values.
        */
       public int    pageDirection=1;         //1 vertical 2 horizontal
       public int     getpageDirection(){return pageDirection;}

       /**
        * The sizes, gaps, offsets and margins in this group are all in millimetres, unlike
        * printerDPI, which is per inch.
        */
       public float  labelwidth=60;           //Label width in mm
       public float   getlabelwidth(){return labelwidth;}

       public float  labelheight=40;           //Label height in mm
       public float   getlabelheight(){return labelheight;}

       public float  labelcolumngap=2;         //Label horizontal spacing in mm
       public float   getlabelcolumngap(){return labelcolumngap;}

       public float  labelrowgap=2;           //Label height spacing in mm
       public float   getlabelrowgap(){return labelrowgap;}

       /**
        * With the defaults of one column and one row, each page holds a single label.
        */
       public int   labelcolumnnum=1;       //Maximum number of labels in the horizontal direction
       public int     getlabelcolumnnum(){return labelcolumnnum;}

       public int   labelrownum=1;          //Maximum number of labels in the vertical direction
       public int     getlabelrownum(){return labelrownum;}

       public float  leftoffset=0;            //Layout area horizontal offset
       public float   getleftoffset(){return leftoffset;}

       public float  topoffset=0;             //Layout area vertical offset
       public float   gettopoffset(){return topoffset;}

       public float  pageleftedges=0;         //left edge margin
       public float   getpageleftedges(){return pageleftedges;}

       public float  pagerightedges=0;        //right edge margin
       public float   getpagerightedges(){return pagerightedges;}

       /**
        * Like the other coded fields, this is not validated here; readers should expect only the
        * listed codes.
        */
       public int    pagestartlocation=0;     //start location，0：Up left，1：Up right，2：Bottom Left，3:Bottom right
       public int     getpagestartlocation(){return pagestartlocation;}

       public int    pagelabelorder=0;          //Label sequence 0: first row and then column 1: first column and then second row
       public int     getpagelabelorder(){return pagelabelorder;}
 
       public int    labelshape=0;            //Label numbering external dimensional shape 0: rectangle 1: two-dimensional code 12: truetype font 13:data matrix
       public int     getlabelshape(){return labelshape;}

       public int    databasetype=0;          //Data source type 0: excel 1: mysql
       public int     getdatabasetype(){return databasetype;}

       public String   databasefilename="";    //Data source file name
       public String    getdatabasefilename(){return databasefilename;}

       /**
        * The default of -1 holds until a worksheet is chosen, and it is not a usable index.
        */
       public int      sheetselectedindex=-1;   //Selected worksheet index
       public int       getsheetselectedindex(){return sheetselectedindex;}
       
       public boolean  isFirstRowColumn=true;  //The first line is the field name
       public boolean    getisFirstRowColumn(){return isFirstRowColumn;}


       public int      splitsymboltype=0;     //Delimiter type 0:| 1:@ 2:# 3:$ 4:&
       public int       getsplitsymboltype(){return splitsymboltype;}

       /**
        * Empty by default; splitsymboltype selects from the fixed delimiters listed above.
        */
       public String   splitsymbolstring="";     //Custom delimiters
       public String    getsplitsymbolstring(){return splitsymbolstring;}

       public int      databaseselectedrowindex=0;  //Database record index
       public int       getdatabaseselectedrowindex(){return databaseselectedrowindex;}

       public String   datasourcename="";  //Database address
       public String    getdatasourcename(){return datasourcename;}

       public String   loginname="";       //Database user name
       public String    getloginname(){return loginname;}

       public String   loginpass="";       //Database password
       public String    getloginpass(){return loginpass;}

       public String   selectedtablename="";     //Selected database table or Excel worksheet name
       public String    getselectedtablename(){return selectedtablename;}

       public int      printnum=1;          //Print quantity
       public int       getprintnum(){return printnum;}

       public int      copynum=1;           //Number of label copies
       public int       getcopynum(){return copynum;}

       /**
        * This starts at 1 while databaseselectedrowindex starts at 0, so convert between them
        * before using one as the other.
        */
       public int      currentDatabaseRecordIndex=1;//Record index read at the beginning of printing
       public int       getcurrentDatabaseRecordIndex(){return currentDatabaseRecordIndex;}

       public boolean  renewvar=true;      //Whether to update variables when printing
       public boolean   getrenewvar(){return renewvar;}

       public boolean  copynumfromdatabase=false;     //Whether to get the number of label copies from the database field
       public boolean    getcopynumfromdatabase(){return copynumfromdatabase;}

       public int      databasefield=0;     //Field used to calculate the number of copies
       public int       getdatabasefield(){return databasefield;}

       public boolean  reverse=false;       //Whether to print the label upside down
       public boolean   getreverse(){return reverse;}

       /**
        * These length fields default to 0 and are not computed from any data in this class;
        * whoever fills the matching data must set them as well.
        */
       public int      LabelObjectListLength=0;       //Length of label object data
       public int       getLabelObjectListLength(){return LabelObjectListLength;}

       public int      selectedIndexLength=0;         //Index number length
       public int       getselectedIndexLength(){return selectedIndexLength;}

       public int      printerdrvdataLength=0;       //Printer driver data length
       public int       getprinterdrvdataLength(){return printerdrvdataLength;}

   }
