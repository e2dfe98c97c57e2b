package IO;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class IO_Object{
  /** <p> This class is used to show the current value of an object, when values are updated.
  
   <p> Example  populate  an array in a mixed recursion: 
   <table>
   <tr><td><code>IO_Object dX=new IO_Object(0, "x");</code></td></tr>
   <tr><td><code>int[] x= new int[3];</code></td></tr>
   <tr><td><code>public int q(int j){ dX.setValue(j, j); return 0;}</code></td></tr>
   <tr><td><code>public int f(int j){ if(j>=0){q(j); return f(j-1);}else return -1;}</code></td></tr>
   <tr><td><code>public int g(int j){q(j); return f(j-1);}</code></td></tr>
   <tr><td><code>g(x.length-1);</code></td></tr>
   </table> 
   
   Until one pressed enter (or OK button), it is not possible to continue.
   
  */  
  private Object value;
  private String name;
  private int line;

 String msg="";
 private JFrame frame; private JPanel panel; private JLabel label; private JButton button;
  public IO_Object(int line,String name){this(line,name,null);}
  public IO_Object(int line,String name, Object obj){
    this.value=obj;
    this.line=line;
    this.name=name;
    panel=new JPanel();
    label=new JLabel(line+" : "+obj); label.setSize(label.getPreferredSize());
    panel.setLayout(new GridLayout(0,1));
    panel.add(label);
    JScrollPane scrollpane=new JScrollPane(panel,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
scrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
scrollpane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
scrollpane.revalidate();
scrollpane.repaint();
    frame=new JFrame(name);
    
    frame.getContentPane().add(scrollpane);
    frame.add(scrollpane);
    frame.setContentPane(scrollpane);
    // Closing this window ends the whole program.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setPreferredSize(new Dimension(100,150));
    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
   //Pause
     javax.swing.JOptionPane optionPane=new 
javax.swing.JOptionPane("Move back window to a new place \n and press "
      +"OK to continue.",javax.swing.JOptionPane.INFORMATION_MESSAGE);
    JDialog dialog = optionPane.createDialog(null, "Pause");
    dialog.pack();
    // The dialog is non-modal so the window stays movable while the loop below waits.
    dialog.setModal(false);
    dialog.setVisible(true);
    // Blocks the caller until OK is pressed or the dialog is closed, checking every 100 ms. An
    // interrupt is ignored and waiting continues.
    while(optionPane.getValue()==JOptionPane.UNINITIALIZED_VALUE){
      try{Thread.sleep(100);}
      catch(InterruptedException e){}
    }
  }
  
  public Object getValue(){
    return value;
  }
  public void setValue(int line, Object value){
    Object o=this.value;
    this.value=value;
    this.line=line;
   // For example, setValue(5, 3) after the value 1 gives "5 : 1\t -> 3".
   msg=line+" : "+o+"\t -> "+value; 
    try{
      // This modal message blocks the caller on every update. The new line is then appended to the
      // window's history.
      javax.swing.JOptionPane.showMessageDialog(
          null,msg,name,javax.swing.JOptionPane.INFORMATION_MESSAGE);
      label=new JLabel(msg); label.setSize(label.getPreferredSize());
      panel.add(label);
      panel.revalidate();
      panel.repaint();
      frame.pack();
      frame.setVisible(true);

    }catch(Exception e){}
  }
  
  @Override
  public String toString(){ return ""+getValue();}
}
