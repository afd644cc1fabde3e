package d163;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot
  {
  // numele declaratiei
  public static final String DECLARATION_name = "d163";

  // Zip
  public int getZipOption(){ return 0; }

  // tabela cu versiunea anului de raportare (1) si cu datele care au intrat in vigoare noile prevederi (2)
  private static String[] _dateVersionTable = new String[]{"2019-01 P1.0.0 0 2019-03-11"
                                                          };

  //constructor
  public PdfCreator()
    {
    // Hands the declaration name and its single-entry version table to the base class for setup.
    initialize (DECLARATION_name, _dateVersionTable);
    }
  }
