/*
 * Drives MainMIDlet in MicroEmulator's headless runner and checks what each command shows. Before
 * every test the MIDlet is started and the main Form is awaited. Each test then uses press to fire
 * a command by its label on the current screen, and waitFor to poll until the expected screen type
 * is current. lookUp chains these steps: it opens the input TextBox, sets the text, confirms,
 * returns to the main Form, and reads the label of the Form's first item, which holds the word and
 * description separated by a newline.
 */
package raltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

//在 MicroEmulator 无窗口模式下运行 MainMIDlet，按用户的方式操作各个命令
public class MainMIDletTest
{
  private DisplayAccess display;
  private Form mainForm;

  @Before
  public void startMIDlet() throws Exception
  {
    Headless.main(new String[]{"--usesystemclassloader","raltevio.MainMIDlet"});
    display = MIDletBridge.getMIDletAccess(MainMIDlet.instance).getDisplayAccess();
    mainForm = (Form)waitFor(Form.class);
  }

  private Displayable waitFor(Class Type) throws Exception
  {
    // Polls at most 100 times at 50 ms each, about five seconds in all, then asserts the exact
    // class. A subclass of Type therefore ends the wait but fails the assertion.
    for(int i=0;i<100 && !Type.isInstance(display.getCurrent());i++) Thread.sleep(50);
    assertEquals(Type,display.getCurrent().getClass());
    return display.getCurrent();
  }

  private void press(String Label)
  {
    Displayable Screen = display.getCurrent();
    // Compares the label with every command on the current screen; an unknown label fires nothing,
    // so the test fails only at the next waitFor or assertion.
    for(Object UI : display.getCurrentUI().getCommandsUI())
    {
      Command c = ((CommandUI)UI).getCommand();
      if(c.getLabel().equals(Label)) display.commandAction(c,Screen);
    }
  }

  private String lookUp(String AWord) throws Exception
  {
    press("输入");
    ((TextBox)waitFor(TextBox.class)).setString(AWord);
    press("确定");
    waitFor(Form.class);
    return mainForm.get(0).getLabel();
  }

  @Test
  public void looksUpTypedWord() throws Exception
  {
    assertEquals("study\nv.学习n.研究",lookUp("Study"));
  }

  @Test
  public void nextShowsFurtherMatchesThenNone() throws Exception
  {
    assertEquals("student\nn.学生",lookUp("stu"));
    // Each press moves to the next prefix match; after the last match the label shows the
    // not-found message and an empty description.
    press("下一个");
    assertEquals("study\nv.学习n.研究",mainForm.get(0).getLabel());
    press("下一个");
    assertEquals("没有找到匹配项\n",mainForm.get(0).getLabel());
  }

  @Test
  public void aboutAndHelpShowAlerts() throws Exception
  {
    press("关于");
    Alert About = (Alert)waitFor(Alert.class);
    assertEquals("关于",About.getTitle());
    assertTrue(About.getString().startsWith("〖英汉字典〗\n【作者】王小明"));
    press(Alert.DISMISS_COMMAND.getLabel());
    waitFor(Form.class);
    press("帮助");
    Alert Help = (Alert)waitFor(Alert.class);
    assertEquals("帮助",Help.getTitle());
    assertTrue(Help.getString().startsWith("启动程序后选中『输入』"));
  }

  @Test
  public void cancelGoesBackUnchanged() throws Exception
  {
    lookUp("zoo");
    press("输入");
    ((TextBox)waitFor(TextBox.class)).setString("zebra");
    press("取消");
    waitFor(Form.class);
    assertEquals("zoo\nn.动物园",mainForm.get(0).getLabel());
  }

  @Test
  public void emptyFieldChangesNothing() throws Exception
  {
    assertEquals("请输入",lookUp(""));
  }

  @Test
  public void exitDestroysMIDlet() throws Exception
  {
    press("退出");
    assertNull(MainMIDlet.instance);
  }
}
