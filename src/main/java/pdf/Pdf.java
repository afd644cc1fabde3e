package pdf;

import dec.Info;

public interface Pdf
  {
  public int getZipOption ();

  // scrie PDF-ul declaratiei; null sau "" la succes, altfel textul erorii
  public String createPdf (Info info, String pdfFile, String xmlFile, String attFile);
  }
