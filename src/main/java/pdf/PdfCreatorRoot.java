/*
 * Picks, from the declaration's year and month, which versioned Pdf class draws the document, and
 * hands the whole job to it. A subclass must call initialize with a package name and a table of
 * space-separated rows before createPdf. The chosen class is loaded by reflection, and every
 * failure comes back as an error string.
 */
package pdf;

import dec.Info;

public abstract class PdfCreatorRoot implements Pdf
  {
  private String _name;
  private String[] _dateVersionTable;

  protected void initialize (String name, String[] dateVersionTable)
    {
    _name = name;
    _dateVersionTable = dateVersionTable;
    }

  // alege ultimul rand al tabelei cu perioada (yyyy-mm) cel mult perioada declaratiei
  public String createPdf (Info info, String pdfFile, String xmlFile, String attFile)
    {
    // Pads a one-digit month, so year 2019 and month 3 give 2019-03, which then compares correctly
    // as text with the table periods.
    String perioada = info._an + "-" + (info._luna.length () == 1 ? "0" : "") + info._luna;
    String clasa = null;
    for (String rand : _dateVersionTable)
      {
      String col[] = rand.split (" ");
      if (col[0].compareTo (perioada) <= 0) clasa = _name + ".Pdf_v" + col[2];
      }
    // A period earlier than every row leaves clasa null, so no class is loaded and no file is
    // written.
    if (clasa == null) return "nu exista versiune a declaratiei pentru perioada " + perioada;
    try
      {
      Pdf pdf = (Pdf) Class.forName (clasa).getDeclaredConstructor ().newInstance ();
      return pdf.createPdf (info, pdfFile, xmlFile, attFile);
      }
    catch (Exception e)
      {
      return "eroare creare PDF: " + e.toString ();
      }
    }
  }
