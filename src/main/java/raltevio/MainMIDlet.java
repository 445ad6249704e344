/*
 * Runs the dictionary as a phone app: a form shows each result in its single item's label, and a
 * text box takes the word to look up. Commands on the text box start a search or return to the
 * form; commands on the form open the box, move to the next match, show help or about alerts, or
 * quit. Searches and next-match requests share one DictFile, whose open stream keeps the search
 * position between them.
 */
package raltevio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class MainMIDlet extends MIDlet
  implements CommandListener
{
  public static MainMIDlet instance;

  private Display display;

  private DictFile dictFile = new DictFile();

  private Form mainForm = new Form("英汉字典");

  /**
   * Input is limited to 20 characters.
   */
  private TextBox edtWord = new TextBox("请输入单词","",20,TextField.ANY);

  private Command cmdExit = new Command("退出",Command.EXIT,1);
  private Command cmdAbout = new Command("关于",Command.SCREEN,1);
  private Command cmdHelp = new Command("帮助",Command.SCREEN,1);
  private Command cmdInput = new Command("输入",Command.SCREEN,1);
  private Command cmdNext = new Command("下一个",Command.SCREEN,1);
  private Command cmdOk = new Command("确定",Command.OK,0);
  private Command cmdCancel = new Command("取消",Command.CANCEL,1);

  public MainMIDlet() {
    instance = this;
  }

  public void startApp() {
    display = Display.getDisplay(this);

    //初始化mainForm
    mainForm.addCommand(cmdInput);
    mainForm.addCommand(cmdNext);
    mainForm.addCommand(cmdAbout);
    mainForm.addCommand(cmdHelp);
    mainForm.addCommand(cmdExit);
    mainForm.append(new StringItem("请输入",""));
    mainForm.setCommandListener(this);

    //初始化edtWord
    edtWord.addCommand(cmdOk);
    edtWord.addCommand(cmdCancel);
    edtWord.setCommandListener(this);

    display.setCurrent(mainForm);
  }

  private static final String AboutStr =
    "〖英汉字典〗"+'\n'+
    "【作者】王小明"+'\n'+
    "【发布】2003-12-15"+'\n'+
    "【大小】110k"+'\n'+
    "【说明】这是一个免费程序，如有问题请 Email 至 support@mail.example ，谢谢使用。";

  private static final String HelpStr =
    "启动程序后选中『输入』，输入要检索的英语单词后按『确定』开始查询，"+
    "查询过程视手机情况大约需要3－5秒；注意：在查询期间请不要重复按确定，"+
    "检索到单词后可以按『下一个』检索下一个匹配单词。";

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
  }

  /**
   * Static so other code can end the app through instance.
   */
  public static void quitApp() {
    instance.destroyApp(true);
    instance.notifyDestroyed();
    instance = null;
  }

  public void commandAction(Command c, Displayable s)
  {
    if(s==edtWord)
    {
      if(c.getCommandType()==Command.OK)
      {
        display.setCurrent(mainForm);
        try
        {
          // Lowercased because DictFile computes offsets from 'a'. Any exception, such as from an
          // empty word, leaves the label unchanged.
          DictWord Word = dictFile.SearchWord(edtWord.getString().toLowerCase());
          String AStr = Word.GetWord()+"\n"+Word.GetWordDesc();
          mainForm.get(0).setLabel(AStr);
        }
        catch(Exception Ex) {}
      }
      else if(c.getCommandType()==Command.CANCEL)
      {
        display.setCurrent(mainForm);
      }
      // Text box commands end here; only the form's commands are checked below.
      return;
    }

    if(c==cmdExit) quitApp();
    else if(c==cmdAbout)
    {
      Alert alert = new
      Alert("关于",AboutStr,null,AlertType.WARNING);
      display.setCurrent(alert);
    }
    else if(c==cmdHelp)
    {
      Alert alert = new
      Alert("帮助",HelpStr,null,AlertType.WARNING);
      display.setCurrent(alert);
    }
    else if(c==cmdInput)
    {
      edtWord.setString("");
      display.setCurrent(edtWord);
    }
    else if(c==cmdNext)
    {
      try
      {
        // Before any search the buffered header is zero, so this yields an empty word and the
        // label shows the not-found text.
        DictWord Word = dictFile.FindNext();
        String AStr = Word.GetWord()+"\n"+Word.GetWordDesc();
        mainForm.get(0).setLabel(AStr);
      }
      catch(Exception Ex) {}
    }
  }
}
