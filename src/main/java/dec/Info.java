package dec;

import java.util.HashMap;
import java.util.Map;

public class Info
  {
  public String _adresa, _an, _cif, _luna, _denumire, _perioada, _prenumeDeclar, _rec, _sumaControl, _telefon, _version;

  // celelalte valori, dupa cheie
  private Map<String, String> _values = new HashMap<> ();

  public void setValue (String key, String value)
    {
    _values.put (key, value);
    }

  // o cheie nesetata se citeste ca ""
  public String getValue (String key)
    {
    return _values.getOrDefault (key, "");
    }
  }
