/*
 * Runs the d163 creator end to end against a temporary folder. One test reads the produced form
 * fields back with PdfReader, and the other checks that failures come back as strings.
 */
package d163;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import dec.Info;

public class PdfCreatorTest
  {
  @Rule
  public TemporaryFolder _dir = new TemporaryFolder ();

  /**
   * Sets only year, month, version and one extra value; every other Info field stays null.
   */
  private static Info info (String an, String luna)
    {
    Info info = new Info ();
    info._an = an;
    info._luna = luna;
    info._version = "P1.0.0";
    info.setValue ("bifa", "2");
    return info;
    }

  // perioada 2019-3 alege Pdf_v0
  @Test
  public void createsPdfForPeriod () throws Exception
    {
    String pdf = new File (_dir.getRoot (), "d163.pdf").getPath ();
    // A null result means success. The xml path is relative to the working directory.
    assertNull (new PdfCreator ().createPdf (info ("2019", "3"), pdf, "test/D108.xml", null));
    AcroFields fields = new PdfReader (pdf).getAcroFields ();
    assertEquals ("D163_P1.0.0", fields.getField ("universalCode"));
    assertEquals ("X", fields.getField ("bifa1"));
    // The single value 2 of bifa is expected to mark bifa1 with X and leave bifa blank.
    assertEquals (" ", fields.getField ("bifa"));
    }

  // erorile: perioada inaintea tabelei, dosar inexistent, xml lipsa
  @Test
  public void errors ()
    {
    File pdf = new File (_dir.getRoot (), "d163.pdf");
    String rez = new PdfCreator ().createPdf (info ("2018", "12"), pdf.getPath (), "test/D108.xml", null);
    assertTrue (rez, rez.contains ("2018-12"));
    // No file may exist, because the version lookup fails before any drawing starts.
    assertFalse (pdf.exists ());

    // A two-digit month needs no padding. The missing subfolder makes opening the output stream
    // fail.
    rez = new PdfCreator ().createPdf (info ("2019", "03"), new File (_dir.getRoot (), "nu/d163.pdf").getPath (), "test/D108.xml", null);
    assertTrue (rez, rez.startsWith ("eroare scriere PDF"));

    rez = new PdfCreator ().createPdf (info ("2019", "03"), pdf.getPath (), "test/lipsa.xml", null);
    // Checking for null first turns a null result into a plain assertion failure instead of an
    // exception.
    assertTrue (rez, rez != null && rez.contains ("lipsa.xml"));
    }
  }
