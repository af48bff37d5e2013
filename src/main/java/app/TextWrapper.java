package app;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextWrapper {
  
    private String text = "";
    private Vector lines;
    private int maxWidth;
    private Font font;
    
   
    // Splits the text at spaces into lines narrower than maxWidth; a lone "\n" word ends a line, and a word wider than maxWidth stands alone on its line.
    public final void layout(String text, int maxWidth, Font font) {
        // The trailing space lets indexOf find the last word, so the loop ends only after
        // consuming it.
        this.text = text.endsWith(" ") ? text : text + " ";
        this.maxWidth = maxWidth;
        this.font = font;
      
        lines =  new Vector();

        int space = this.text.indexOf(' ');
        String section = "";
        String word;
           
        while (space != -1) {  
            word = this.text.substring(0, space);
            this.text = this.text.substring(space + 1);
            
            if (word.equalsIgnoreCase("\n"))
            {
                 // An empty section is still added, so consecutive "\n" words give blank lines.
                 lines.addElement(section);
                 section = "";                  
            }
            else{
                // The comparison is strict: a line exactly maxWidth wide moves to the next line.
                if(font.stringWidth(section + word + " ") < maxWidth){
                    section += word + " ";
                }else{
                     if(section.length() > 0) lines.addElement(section);
                        section = word + " ";
                     }
            }
            space = this.text.indexOf(' ');
        }
        if(section.length() > 0) lines.addElement(section);
    }
    
    public final Vector getLines() {
        return lines;
    }
    
   }
