/*
 * Lays out the D163 request for entering an entity or religious unit in the registry of the
 * entities that give tax deductions, or for removing it, as one PDF through the drawing helpers
 * inherited from PdfRoot. createPdf stores the file paths, opens the document, then draws
 * paragraphs and fields top to bottom while moving the shared cursor defX/defY and the default
 * font size defFontS. It returns the finalizeDoc result, or an error text if any drawing step
 * throws. main fills a sample Info and prints OK when the result is null or empty.
 */
package d163;

import dec.Info;

import pdf.Pdf;
import pdf.PdfRoot;

public class Pdf_v0 extends PdfRoot implements Pdf
  {
  public  int     getZipOption (){ return 0; }

  public String createPdf (Info info, String pdfFile, String xmlFile, String attFile)
    {
    // The paths are stored before createDoc, so the steps that follow work on this request's
    // files.
    setParams (pdfFile, xmlFile, attFile);

    try
      {
      createDoc (true);

      // antetul instructiunilor

      defFontS = 8f;
      // The empty 8pt paragraph only yields a y value, and the form number is drawn 10 units below
      // it.
      double y = drawParag ("", new Object[]{});

      // numarul formularului
      defFontS = 14f;
      // The return value is ignored, so the title below is placed from the running cursor and not
      // from the form number's position.
      drawParag ("D163", new Object[]{500.d, (y-10.d), null, 25.d, null, 32.d});

      // Titlul declaratiei
      y = drawParag ("CERERE", new Object[]{255.d, null});
      y = drawParag ("de inscriere/radiere in/din Registrul entitatilor/", new Object[]{165.d, null});
      y = drawParag ("unitatilor de cult pentru care se acorda deduceri fiscale", new Object[]{155.d, null});

      defFontS = 10f;
      
      Object of[] = null;

      of = new Object[]{null, null, 20.d, 0.d, 1024};
      // With no position given, the record flag and the control sum are placed at the current
      // cursor.
      drawField ("d_rec", info._rec, of);
      of = new Object[]{null, null, 20.d, 0.d, 1024};
      drawField ("totalPlata_A", info._sumaControl, of);

      defY -= 20f;
      // The year and month reuse the y of the last title line, so they sit on that line at x 425
      // and 505.
      of = new Object[]{425.d, y, 40.d, null, 1024};
      drawField ("an_r", info._an, of);
      of = new Object[]{505.d, y, 20.d, null, 1024};
      drawField ("luna_r", info._luna, of);

      // randul 2

      defY -= 20f;
      defX = 40f;
      defY -= 20f;
      y = drawParag ("I. Date de identificare a entitatii/unitatii de cult", new Object[]{});

      defY -= 10f;
      y = drawParag ("Denumire", new Object[]{});
      // The height is two lines (2 * defH), which lets a long name wrap inside the 400-wide box.
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("denumire", info._denumire, of);

      y = drawParag ("Cod de identificare fiscala", new Object[]{});
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("cif", info._cif, of);

      y = drawParag ("Domiciliu fiscal", new Object[]{});
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("adresa", info._adresa, of);

      defY -= 20f;

      // randul 3

      y = drawParag ("II. Date de identificare a imputernicitului/reprezentantului legal", new Object[]{});

      defY -= 10f;
      y = drawParag ("Denumire/Nume, Prenume", new Object[]{});
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("denR", info.getValue ("denR"), of);

      y = drawParag ("Cod de identificare fiscala", new Object[]{});
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("cifR", info.getValue ("cifR"), of);

      y = drawParag ("Domiciliu fiscal", new Object[]{});
      of = new Object[]{150.d, y, 400.d, new Double (2f * defH), 31};
      drawField ("adresaR", info.getValue ("adresaR"), of);

      // randul 4

      defY -= 20f;
      y = drawParag ("In temeiul art.25 alin.(4^1) din Legea nr.227/2015 privind Codul fiscal, cu modificarile si completarile ulterioare,", new Object[]{});
      y = drawParag ("subsemnatul", new Object[]{});
      // Each field gets the y of the "subsemnatul" paragraph, so name, first name and function run
      // along one line at x 100, 200 and 370.
      of = new Object[]{100.0d, y, 100.d, null, 16};
      drawField ("nume", info.getValue ("nume"), of);
      of = new Object[]{200.0d, y, 100.d, null, 16};
      drawField ("prenume", info.getValue ("prenume"), of);
      drawParag (", in calitate de ", new Object []{300d, y});
      of = new Object[]{370.0d, y, 70.d, null, 16};
      drawField ("functie", info.getValue ("functie"), of);
      drawParag ("solicit:", new Object []{470d, y});

      // randul 5

      defY -= 20f;
      of = new Object[]{null, null, 20.d, null, 32|15};
      // The single value "bifa" drives both boxes: "1" marks this one with X, and the second box
      // checks for "2". With bifa = "2", this box is blank and the removal box gets the X.
      y  = drawField ("bifa", info.getValue ("bifa").equals ("1")?"X":" ", of);
      of  = new Object [] {70d, y};
      drawParag ("inscrierea entitatii/unitatii de cult pe care o reprezint, in Registrul entitatilor/unitatilor de cult;", of);

      defY -= 10f;
      y = drawParag ("Declar pe propria raspundere ca, la data depunerii prezentei cereri, entitatea/unitatea de cult isi desfasoara activitatea", new Object[]{});
      y = drawParag ("in domeniul pentru care a fost constituita.", new Object[]{});

      defY -= 20f;
      of = new Object[]{null, null, 20.d, null, 32|15};
      // The field is named bifa1 but reads the same "bifa" key, so at most one of the two boxes is
      // marked.
      y  = drawField ("bifa1", info.getValue ("bifa").equals ("2")?"X":" ", of);
      of  = new Object [] {70d, y};
      drawParag ("radierea entitatii/unitatii de cult , din Registrul entitatilor/unitatilor de cult pentru care se acorda deduceri fiscale.", of);

      defY -= 10f;
      y = drawParag ("Sub sanctiunile aplicate faptei de fals in declaratii, declar ca datele inscrise in acest formular sunt corecte si complete.", new Object[]{});
      
      defY -= 10f;
      // The signature area is three lines tall and is placed at x 400 at the current cursor
      // height.
      of = new Object[]{400d, null, 140.d, new Double (3f * defH), 175};
      drawField ("signature", "semnatura si stampila", of);

      defY -= 20f;
      defX = 40f;
      // The default options are reset before the footer, so the lines for the tax office staff are
      // drawn with plain settings.
      defOptions = 0;
      drawParag ("Se completeaza de personalul organului fiscal", new Object[]{});
      drawParag ("Organ fiscal _________________________________________________________________________", new Object[]{});
      y = drawParag ("Numar inregistrare ________________________________ Data inregistrarii _____________________", new Object[]{});
      drawParag ("Numele persoanei care a verificat ________________________________________________________", new Object[]{});

      defY -= 10f;

      // declaratie_versiune
      of = new Object[]{null, null, 130d, null, 0};
      y = drawParag ("Declaratie_Versiune", of);
      of = new Object[] {140d, y, 100d};
      // The version code joins the prefix with Info._version: "J1.0.0" gives "D163_J1.0.0".
      drawField ("universalCode", "D163_" + info._version, of);
      }
    catch (Throwable e)
      {
      // Any Throwable ends the drawing, skips finalizeDoc and returns a message beginning "eroare
      // scriere PDF: ".
      return "eroare scriere PDF: " + e.toString ();
      }

    return finalizeDoc ();
    }

 public static void main (String[] args)
    {
    Info info = new Info();
    info._adresa = "a";
    info._an = "2016";
    info._cif = "19";
    info._luna = "10";
    info._denumire = "a";
    info._perioada = "1";
    info._prenumeDeclar = "a";
    info._rec = "0";
    info._sumaControl = "545";
    info._telefon ="128";
    info._version = "J1.0.0";
    info.setValue ("localitate", "Bucuresti");
    info.setValue ("nume", "abcd");
    info.setValue ("judet", "40");
    info.setValue ("sector", "2");
    info.setValue ("pierd3", "0");

    Pdf_v0 pdf = new Pdf_v0 ();
    String rez = pdf.createPdf (info, "test/D108.pdf", "test/D108.xml", null);

    // A null or empty result counts as success, and anything else is printed as the error.
    if (rez == null || rez.equals ("")) System.out.println ("OK");
    else System.out.println (rez);
    }

  }
