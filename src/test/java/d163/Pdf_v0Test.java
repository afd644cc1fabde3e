/*
 * Checks that Pdf_v0's own main method writes test/D108.pdf with the expected field values, a
 * signature field and one embedded file.
 */
package d163;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

public class Pdf_v0Test
  {
  // main scrie test/D108.pdf cu valorile lui, sub numele campurilor
  @Test
  public void mainWritesForm () throws Exception
    {
    // Deleting first means a file left from an earlier run cannot pass the test; the result is
    // ignored, so a missing file is fine.
    new java.io.File ("test/D108.pdf").delete ();
    Pdf_v0.main (new String[0]);
    // Both paths are relative to the working directory, so the test must run from the project
    // root.
    PdfReader reader = new PdfReader ("test/D108.pdf");
    AcroFields fields = reader.getAcroFields ();
    assertEquals ("a", fields.getField ("denumire"));
    assertEquals ("19", fields.getField ("cif"));
    assertEquals ("abcd", fields.getField ("nume"));
    assertEquals ("545", fields.getField ("totalPlata_A"));
    assertEquals ("D163_J1.0.0", fields.getField ("universalCode"));
    assertEquals (AcroFields.FIELD_TYPE_SIGNATURE, fields.getFieldType ("signature"));
    // xml-ul atasat: o pereche nume, fisier
    assertEquals (2, reader.getCatalog ().getAsDict (PdfName.NAMES).getAsDict (PdfName.EMBEDDEDFILES).getAsArray (PdfName.NAMES).size ());
    reader.close ();
    }
  }
