/*
 * Checks DictFile lookups against the bundled dictionary: each test passes a query to SearchWord
 * and compares the returned word and description, joined by "=".
 */
package raltevio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

//按随附的字典文件检验检索规则
public class DictFileTest
{
  /**
   * JUnit builds a new test object for each test method, so each test gets its own DictFile.
   */
  private DictFile dictFile = new DictFile();

  private String search(String AWord) throws Exception
  {
    DictWord Word = dictFile.SearchWord(AWord);
    // A miss still returns a DictWord whose word is the not-found message and whose description is
    // empty, so the joined text ends in "=".
    return Word.GetWord()+"="+Word.GetWordDesc();
  }

  @Test
  public void findsWordWithAndWithoutIndexPage() throws Exception
  {
    assertEquals("swim=v.游泳",search("swim"));
    // A prefix such as "bre" resolves to the full entry it begins, here "bread".
    assertEquals("bread=n.面包",search("bre"));
  }

  @Test
  public void descriptionStaysOwnPastOtherRuns() throws Exception
  {
    assertEquals("write=v.写",search("write"));
  }

  @Test
  public void oneLetterInputFindsFirstWord() throws Exception
  {
    assertEquals("dance=v.跳舞n.舞蹈",search("d"));
    assertEquals("i=pron.我",search("i"));
  }

  @Test
  public void missingWordIsNotFound() throws Exception
  {
    assertEquals("没有找到匹配项=",search("xyz"));
    assertEquals("没有找到匹配项=",search("cz"));
    assertEquals("没有找到匹配项=",search("studies"));
  }

  @Test
  public void partsOfSpeechSpeltOut() throws Exception
  {
    assertEquals("well=adv.好adj.健康的int.嗯",search("well"));
    assertEquals("seven=num.七",search("seven"));
  }
}
