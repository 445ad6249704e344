/*
 * Looks up English words in per-letter dictionary resources whose entries are stored as
 * prefix-compressed records. The constructor loads a jump table from resource "0". SearchWord
 * stores the query, and OpenDictFile opens the resource named by the query's first letter and
 * seeks to the table entry for its first two letters. FindNext then calls GetNextWord until an
 * entry starts with the query. Buffer carries the rebuilt word and the next record's header
 * between calls, and DescPos tracks where each description begins.
 */
package raltevio;

import java.io.EOFException;
import java.io.InputStream;

public class DictFile
{
  private InputStream dis = null;
  private String DictName = ""; //当前打开的文件名称
  private String NewWord = ""; //要检索的单词
  /**
   * Bytes 0 and 1 hold the next record's header; the word is rebuilt from byte 2 on, reusing
   * leading bytes left from the previous word.
   */
  private byte[] Buffer = new byte[26]; //输入缓冲区
  private DictWord NowWord = new DictWord(); //返回的当前单词

  private byte[] Index = new byte[26*2*10]; //索引
  /**
   * Maps first letter minus 'a' to a 1-based page of Index; zero means no page, so reading starts
   * at the resource's beginning.
   */
  private final static byte[] NIndex =
  new byte[]{1,0,2,3,   0,0,0,0,   0,0,0,0,
             0,0,0,4,   0,0,5,0,   0,0,0,0,   0,0}; //索引页码

  /**
   * Running character offset into the description resource; each decoded word adds its description
   * size.
   */
  public int DescPos; //当前单词说明位置

  public DictFile()
  {
    try
    {
      //打开索引文件
      dis = getClass().getResourceAsStream("0");
      dis.read(Index);
      dis.close();
      dis = null;
    }
    catch(Exception Ex) {}
  }

  public void OpenDictFile()
    throws Exception
  {
    int Offset;
    int i,j;
    int BasePos1 = 0;
    int BasePos2 = 0;

    //关闭原有打开文件
    CloseDictFile();

    //建立索引指针文件
    byte[] FByte = NewWord.getBytes();
    if(FByte.length >= 2)
    {
      Offset = NIndex[FByte[0]-'a'];
      if(Offset != 0)
      {
        // Each page holds 26 four-byte entries, one per second letter; e.g. page 1, second letter
        // 'c' gives 0+4*2=8.
        Offset = (Offset-1)*26*4   + 4*(FByte[1]-'a');
        i = Index[Offset];
        // Java bytes are signed, so values are lifted into 0..255 before forming big-endian 16-bit
        // positions.
        if(i < 0) i += 0x100;
        j = Index[Offset+1];
        if(j < 0) j += 0x100;
        BasePos1 = (i<<8)+j;
        i = Index[Offset+2];
        if(i < 0) i += 0x100;
        j = Index[Offset+3];
        if(j < 0) j += 0x100;
        BasePos2 = (i<<8)+j;
        //初始化缓冲区
        Buffer[2]=FByte[0];
        Buffer[3]=FByte[1];
      }
    }

    //打开字典文件
    DictName = NewWord.substring(0,1);
    NowWord.DescFileName = DictName+"d";
    dis = getClass().getResourceAsStream(DictName);
    dis.skip(BasePos1);
    //放入两个字节
    dis.read(Buffer,0,2);
    DescPos = BasePos2;
  }

  public void CloseDictFile()
  {
    if(dis != null)
    {
      try { dis.close(); }
      catch(Exception Ex) {}
    }
    dis = null;
  }

  /**
   * Header byte 0's low five bits give new bytes minus two; its top three bits plus byte 1's top
   * two bits give kept bytes. E.g. header 0x45,0x03 keeps 2 bytes, reads 7 into Buffer[4..10], and
   * yields a 7-byte word with the next header in Buffer[9..10].
   */
  public DictWord GetNextWord()
    throws Exception
  {
    int NeedRead,ReadSize,Off;

    NowWord.Empty();
    // A zero second header byte marks the end, leaving Word null so FindNext stops.
    if(Buffer[1] != 0)
    try{
      NeedRead = Buffer[0];
      ReadSize = Buffer[1];
      if(NeedRead < 0) NeedRead += 0x100;
      if(ReadSize < 0) ReadSize += 0x100;
      Off = (NeedRead>>5) | ((ReadSize>>6)<<3);
      NeedRead &= 0x1f;
      NowWord.Pos = DescPos;
      NowWord.DescSize = ReadSize&0x3f;
      DescPos += NowWord.DescSize;
      ReadSize = dis.read(Buffer,2+Off,(NeedRead+2));
      // A short read means the resource ended, so the header is zeroed and the next call returns
      // empty.
      if(ReadSize==(NeedRead+2) )
      {
        Buffer[0] = Buffer[Off+ReadSize];
        Buffer[1] = Buffer[Off+ReadSize+1];
      }
      else
      {
        Buffer[0] = 0;
        Buffer[1] = 0;
      }
      NowWord.Word = new String(Buffer,2,Off+ReadSize-2);
    }
    catch(EOFException Ex)
    {}

    return NowWord;
  }

  public DictWord FindNext()
    throws Exception
  {
    String AWord;
    DictWord Word;

    // Resumes from the current stream position, so repeated calls return each later match in file
    // order.
    while(!(Word=GetNextWord()).IsEmpty())
    {
      AWord = Word.Word;
      if(AWord.length() < NewWord.length()) continue;
      AWord = AWord.substring(0,NewWord.length());
      if(NewWord.equals(AWord)) break;
    }

    return NowWord;
  }

  public DictWord SearchWord(String AWord)
    throws Exception
  {
    NewWord = AWord;
    OpenDictFile();
    return FindNext();
  }

}
