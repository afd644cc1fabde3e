/*
 * Builds a fillable PDF form one box at a time. setParams names the files, createDoc opens an A4
 * document and resets the defaults, then drawParag and drawField each place a box and fill it, and
 * finalizeDoc embeds the files and closes the document. Calls must keep that order, because place
 * and write use the writer and document that createDoc makes. defY is the shared cursor that
 * carries the vertical position from one element to the next.
 */
package pdf;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;

/**
 * Baza desenului: of = {x, y, latime, inaltime, optiuni, font}; ce lipseste ia valoarea def*.
 * Optiuni: 1, 2, 4, 8 laturile chenarului (15 un chenar), 16 camp pe mai multe randuri,
 * 32 centrat, 128 camp de semnatura, 1024 camp ascuns.
 */
public class PdfRoot
  {
  /**
   * Defaults that any missing or null entry of an of array falls back to; createDoc resets them.
   */
  public float defX, defY, defH, defFontS;
  public int   defOptions;

  private String _pdfFile, _xmlFile, _attFile;
  private Document _doc;
  private PdfWriter _writer;
  private BaseFont _font;
  // optiunile si fontul ultimului element asezat
  private int _opt;
  private float _fontS;

  public void setParams (String pdfFile, String xmlFile, String attFile)
    {
    _pdfFile = pdfFile;
    _xmlFile = xmlFile;
    _attFile = attFile;
    }

  public void createDoc (boolean portrait) throws Exception
    {
    // Margins are 40 points on every side, and place and createDoc read them through top() and
    // right().
    _doc = new Document (portrait ? PageSize.A4 : PageSize.A4.rotate (), 40, 40, 40, 40);
    _writer = PdfWriter.getInstance (_doc, new FileOutputStream (_pdfFile));
    _doc.open ();
    _font = BaseFont.createFont ();
    defX = 40f;
    // The first element without its own y starts at the top margin.
    defY = _doc.top ();
    defH = 16f;
    defFontS = 10f;
    defOptions = 0;
    }

  // dreptunghiul elementului, cu chenarul cerut; defY coboara sub el
  private Rectangle place (Object[] of)
    {
    float x = (float) val (of, 0, defX), y = (float) val (of, 1, defY);
    // With no width the box runs to the right margin; on portrait A4, 595 points wide, x = 40
    // gives w = 555 - 40 = 515.
    float w = (float) val (of, 2, _doc.right () - x), h = (float) val (of, 3, defH);
    _opt = (int) val (of, 4, defOptions);
    _fontS = (float) val (of, 5, defFontS);
    // The cursor moves to the box's bottom, so the next element without a y sits directly below
    // this one.
    defY = y - h;
    Rectangle r = new Rectangle (x, y - h, x + w, y);
    // Only the low four bits select sides; a value of 15 draws all four.
    r.setBorder (_opt & 15);
    r.setBorderWidth (0.5f);
    r.setBorderColor (Color.BLACK);
    _writer.getDirectContent ().rectangle (r);
    return r;
    }

  private static double val (Object[] of, int i, double def)
    {
    // A short array or a null entry takes the default; any other non-Number entry throws
    // ClassCastException.
    return of.length > i && of[i] != null ? ((Number) of[i]).doubleValue () : def;
    }

  // scrie textul sus in dreptunghi, centrat la optiunea 32
  private void write (Rectangle r, String text)
    {
    boolean centru = (_opt & 32) != 0;
    ColumnText.showTextAligned (_writer.getDirectContent (), centru ? Element.ALIGN_CENTER : Element.ALIGN_LEFT,
                                new Phrase (text, new Font (_font, _fontS)),
                                centru ? (r.getLeft () + r.getRight ()) / 2 : r.getLeft () + 2, r.getTop () - _fontS, 0);
    }

  public double drawParag (String text, Object[] of)
    {
    Rectangle r = place (of);
    write (r, text);
    return r.getTop ();
    }

  public double drawField (String name, String value, Object[] of) throws Exception
    {
    Rectangle r = place (of);
    // With bit 128 the box becomes a signature field, and bits 16, 32 and 1024 have no effect on
    // it.
    if ((_opt & 128) != 0)
      {
      // semnatura: textul ramane ca titlu in chenar
      write (r, value);
      PdfFormField sig = PdfFormField.createSignature (_writer);
      sig.setFieldName (name);
      sig.setWidget (r, PdfAnnotation.HIGHLIGHT_INVERT);
      sig.setFlags (PdfAnnotation.FLAGS_PRINT);
      _writer.addAnnotation (sig);
      return r.getTop ();
      }
    TextField tf = new TextField (_writer, r, name);
    tf.setText (value);
    tf.setFont (_font);
    tf.setFontSize (_fontS);
    tf.setOptions ((_opt & 16) != 0 ? TextField.MULTILINE : 0);
    tf.setAlignment ((_opt & 32) != 0 ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
    // Bit 1024 hides the field but keeps its value in the form.
    tf.setVisibility ((_opt & 1024) != 0 ? TextField.HIDDEN : TextField.VISIBLE);
    _writer.addAnnotation (tf.getTextField ());
    return r.getTop ();
    }

  // ataseaza xml-ul si fisierul atasat, inchide documentul; null la succes
  public String finalizeDoc ()
    {
    try
      {
      // The xml is attached before the other file, and a null name is skipped.
      for (String f : new String[]{_xmlFile, _attFile})
        if (f != null) _writer.addFileAttachment (null, null, f, new File (f).getName ());
      return null;
      }
    catch (Exception e)
      {
      return "eroare atasare fisier: " + e.toString ();
      }
    finally
      {
      // Closing in finally writes out the PDF even when attaching fails, so the caller gets both
      // the file and the message.
      _doc.close ();
      }
    }
  }
