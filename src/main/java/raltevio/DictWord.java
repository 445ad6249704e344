/*
 * Holds one dictionary entry and lazily loads its description from resource DescFileName, starting
 * Pos characters in and reading DescSize characters. DictFile reuses one instance, calling Empty
 * before each record so a cached description never carries over to another word.
 */
package raltevio;

import java.io.DataInputStream;

public class DictWord
{
  public String Word; //单词
  private String Desc; //单词描述
  public int Pos; //当前单词在文件中的位置
  public int DescSize; //单词描述大小
  public String DescFileName; //描述只在这个文件名中

  public String GetWord()
  { return Word!=null?Word:"没有找到匹配项"; }

  public String GetWordDesc()
  {
    char c;
    if(Word == null) return "";
    // Desc caches the first load; Empty clears it.
    if(Desc != null) return Desc;
    DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(DescFileName));
    try
    {
      // readChar consumes two bytes per character, so the character position is doubled into a
      // byte offset.
      dis.skip(this.Pos*2);
      Desc = "";
      for(int i=0;i<this.DescSize;i++)
      {
        c = dis.readChar();
        // Circled digits are expanded to part-of-speech abbreviations; the tenth one adds nothing.
        switch(c)
        {
          case '①': Desc += "n."; break;
          case '②': Desc += "v."; break;
          case '③': Desc += "adj."; break;
          case '④': Desc += "adv."; break;
          case '⑤': Desc += "prep."; break;
          case '⑥': Desc += "pron."; break;
          case '⑦': Desc += "conj."; break;
          case '⑧': Desc += "int."; break;
          case '⑨': Desc += "num."; break;
          case '⑩': Desc += ""; break;
          default: Desc += c;
        }
      }
    dis.close();
    }
    catch(Exception Ex) {}

    return Desc;

  }

  public void Empty()
  { Word=null; Desc=null; Pos=-1; }

  public boolean IsEmpty()
  {
    return (Word==null);
  }
}
