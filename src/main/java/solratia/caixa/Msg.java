/*
 * Wraps JOptionPane option dialogs with padded Portuguese button labels and the application's own
 * icons, offering a yes/no or yes/no/cancel question through showMsgConf and a one-button notice
 * through showMsg.
 */
package solratia.caixa;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Msg extends JOptionPane
{

  private static final long serialVersionUID = 1L;

  private ImageIcon IconeQuestao =
         new ImageIcon(getClass().getResource(Caixa.IconeQuestao));

  private ImageIcon IconeAlerta =
         new ImageIcon(getClass().getResource(Caixa.IconeAlerta));

  /**
   * OK and SIM_NAO are both 0; callers compare showMsgConf's result with OK, and 0 is the index of
   * the first button, Sim.
   */
  public static final int OK=0;
  public static final int SIM_NAO=0;
  public static final int SIM_NAO_CANCELAR=1;

  /**
   * Spaces pad the labels so the buttons are drawn wider.
   */
  private String Ok[] = {"            Ok            "};
  private String SimNao[] = {"            Sim            ", "            Não            "};
  private String SimNaoCancelar[] = {"        Sim        ", "        Não        ", "      Cancelar      "};


  /**
   * Returns the index of the clicked button, or -1 if the dialog is closed without a choice; an
   * unknown optionType returns -1 without showing a dialog.
   */
  public int showMsgConf (Component JanelaPai, String Mensagem
                         ,int optionType)
  { int Resp;
    if (optionType == SIM_NAO_CANCELAR)
    {  Resp = showOptionDialog (JanelaPai
              ,Mensagem, "Responda", YES_NO_CANCEL_OPTION, QUESTION_MESSAGE, IconeQuestao, SimNaoCancelar
              ,SimNaoCancelar[0]);
    }
    else if (optionType == SIM_NAO)
    {  Resp = showOptionDialog (JanelaPai
              ,Mensagem, "Responda", YES_NO_OPTION, QUESTION_MESSAGE, IconeQuestao, SimNao
              ,SimNao[0]);
    }
    else
      return -1;
    return Resp;
  }

  public void showMsg (Component JanelaPai, String Mensagem) 
  {
    // The custom icon replaces the error-message default icon, and the clicked index is discarded.
    showOptionDialog (JanelaPai, Mensagem, "Mensagem"
                     , YES_NO_OPTION, ERROR_MESSAGE, IconeAlerta, Ok, Ok[0]);
  }

}
