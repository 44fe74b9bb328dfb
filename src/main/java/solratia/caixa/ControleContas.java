/*
 * Builds an internal frame that edits one account row of the CONTAS table: a titled panel holds
 * the code, name, short name, group code, grouping checkbox and default-entry-type combo, with
 * save, query, delete, clear and close buttons below it. Each widget is created lazily by its
 * getter, and initialize() pulls the whole tree in through getJContentPane, so every field exists
 * before any listener reads it. Save and delete first look the code up with a SELECT, then build
 * an UPDATE, INSERT or DELETE and run it only after the user confirms in a dialog. Consultar loads
 * a row into the fields, either by exact code or by first, previous, next or last navigation.
 * ativaDesBotoes keeps the three data buttons enabled only while the code field holds text.
 */
package solratia.caixa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

/**
 * <p> Classe usada para cadastro de contas</p>
 */
public class ControleContas extends JInternalFrame {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel jLabelCodConta = null;
    /**
     * Code field that drives every lookup, save and delete; its trimmed text is appended to the
     * SQL as a bare number.
     */
    JTextField jCodConta = null;
    private JLabel jLabelNomeConta = null;
    private JTextField jNomeConta = null;
    private JLabel jLabelAbreConta = null;
    private JTextField jAbreConta = null;
    private JLabel jLabelCodAgrup = null;
    private JTextField jCodAgrup = null;
    private JCheckBox jCBAgrupador = null;
    private JButton jGravar = null;
    /**
     * Package-visible so the code field's Enter handler can call doClick on it.
     */
    JButton jConsultar = null;
    private JButton jExcluir = null;
    private JButton jFechar = null;
    private JButton jLimpar = null;
    private JPanel jPanel = null;
    private JToolBar jTBNavDados = null;
    private JButton jBInicio = null;
    private JButton jBAnterior = null;
    private JButton jBProximo = null;
    private JButton jBFinal = null;
    private JButton jBListar = null;
    /**
     * Public combo for the default entry type; no items are added to it in this class, and its
     * index is mapped to a stored code by comparing against Caixa.IDX_TIP_LANCAM_1 and
     * IDX_TIP_LANCAM_2.
     */
    public JComboBox jSBTipoConta = null;
    private JLabel jLabelTipoConta = null;

    /**
     * This is the default constructor
     */
    public ControleContas() {
        super();
        // Builds the frame only after the superclass constructor, so all lazy getters run once,
        // here.
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Fixed size and non-resizable, because every child is placed with absolute coordinates.
        this.setBounds(new Rectangle(10, 10, 617, 293));
        this.setClosable(true);
        this.setMaximizable(false);
        this.setResizable(false);
        this.setTitle("Controle de contas para lan\u00e7amentos");
        this.setContentPane(getJContentPane());
    }

    /**
     * This method initializes jContentPane
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            // With a null layout, each child is shown only at the Rectangle it sets; a component
            // without bounds gets zero size.
            jContentPane.setLayout(null);
            // Adding jPanel first creates every form field through its getter, including
            // jCodConta, which the button listeners added next read.
            jContentPane.add(getJPanel());
            jContentPane.add(getGravar());
            jContentPane.add(getConsultar());
            jContentPane.add(getExcluir());
            jContentPane.add(getJLimpar());
            jContentPane.add(getJFechar());
        }
        return jContentPane;
    }

    /**
     * This method initializes jLabelCodConta
     *
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodConta() {
        if (jLabelCodConta == null) {
            jLabelCodConta = new JLabel();
            jLabelCodConta.setText("C\u00f3digo da conta:");
            jLabelCodConta.setBounds(new Rectangle(14, 26, 119, 30));
        }
        return jLabelCodConta;
    }

    /**
     * This method initializes jCodConta
     *
     * @return javax.swing.JTextField
     */
    private JTextField getCodConta() {
        if (jCodConta == null) {
            jCodConta = new JTextField();
            // Under the null layout, setBounds fixes the size, so the column count only affects
            // preferred size.
            jCodConta.setColumns(10);
            jCodConta.setBounds(new Rectangle(135, 26, 73, 30));
            jCodConta.setHorizontalAlignment(JTextField.CENTER);
            jCodConta.addKeyListener(new KeyAdapter() {

                // Released fires after the text has changed, so the button state matches the
                // keystroke: typing "5" into an empty field enables the buttons, and deleting it
                // disables them again.
                public void keyReleased(KeyEvent e) {
                    ativaDesBotoes(jCodConta.getText().trim());
                }

                public void keyTyped(KeyEvent e) {
                    // Enter in the code field runs the Consultar button's handler, including its
                    // numeric check.
                    if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        jConsultar.doClick();
                    }
                }
            });
            // Refreshing on focus changes catches text set from code, such as after Limpar moves
            // the focus back here.
            jCodConta.addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent e) {
                    ativaDesBotoes(jCodConta.getText().trim());
                }

                public void focusLost(FocusEvent e) {
                    ativaDesBotoes(jCodConta.getText().trim());
                }
            });
        }
        return jCodConta;
    }

    /**
     * This method initializes jLabelNomeConta
     *
     * @return javax.swing.JLabel
     */
    private JLabel getLabelNomeConta() {
        if (jLabelNomeConta == null) {
            jLabelNomeConta = new JLabel();
            jLabelNomeConta.setText("Nome da conta:");
            jLabelNomeConta.setBounds(new Rectangle(14, 60, 119, 30));
        }
        return jLabelNomeConta;
    }

    /**
     * This method initializes jNomeConta
     *
     * @return javax.swing.JTextField
     */
    private JTextField getNomeConta() {
        if (jNomeConta == null) {
            jNomeConta = new JTextField();
            jNomeConta.setColumns(60);
            jNomeConta.setBounds(new Rectangle(135, 60, 435, 30));
        }
        return jNomeConta;
    }

    /**
     * This method initializes jLabelAbreConta
     *
     * @return javax.swing.JLabel
     */
    private JLabel getLabelAbreConta() {
        if (jLabelAbreConta == null) {
            jLabelAbreConta = new JLabel();
            jLabelAbreConta.setText("Nome abreviado:");
            jLabelAbreConta.setBounds(new Rectangle(14, 94, 119, 30));
        }
        return jLabelAbreConta;
    }

    /**
     * This method initializes jAbreConta
     *
     * @return javax.swing.JTextField
     */
    private JTextField getAbreConta() {
        if (jAbreConta == null) {
            jAbreConta = new JTextField();
            jAbreConta.setColumns(40);
            jAbreConta.setBounds(new Rectangle(135, 94, 180, 30));
        }
        return jAbreConta;
    }

    /**
     * This method initializes jLabelCodAgrup
     *
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodAgrup() {
        if (jLabelCodAgrup == null) {
            jLabelCodAgrup = new JLabel();
            jLabelCodAgrup.setText("Agrupador/Grupo:");
            jLabelCodAgrup.setBounds(new Rectangle(14, 128, 119, 30));
        }
        return jLabelCodAgrup;
    }

    /**
     * This method initializes jCodAgrup
     *
     * @return javax.swing.JTextField
     */
    private JTextField getCodAgrup() {
        if (jCodAgrup == null) {
            jCodAgrup = new JTextField();
            jCodAgrup.setColumns(100);
            jCodAgrup.setBounds(new Rectangle(135, 128, 125, 30));
        }
        return jCodAgrup;
    }

    /**
     * This method initializes jCBAgrupador
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getCBAgrupador() {
        if (jCBAgrupador == null) {
            jCBAgrupador = new JCheckBox();
            jCBAgrupador.setText("Agrupador");
            jCBAgrupador.setMnemonic(java.awt.event.KeyEvent.VK_F);
            jCBAgrupador.setBounds(new Rectangle(271, 128, 88, 30));
            jCBAgrupador.setSelected(false);
        }
        return jCBAgrupador;
    }

    /**
     * This method initializes jGravar
     *
     * @return javax.swing.JButton
     */
    private JButton getGravar() {
        if (jGravar == null) {
            jGravar = new JButton();
            jGravar.setBounds(new Rectangle(10, 221, 106, 30));
            jGravar.setText("Gravar");
            // Starts disabled; ativaDesBotoes enables it once the code field has text.
            jGravar.setEnabled(false);
            jGravar.setMnemonic(java.awt.event.KeyEvent.VK_G);
            jGravar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    String[] Dados = new String[2];
                    boolean DadosOk = true;
                    // Selecting and focusing the code first leaves it ready to retype after any
                    // error message below.
                    jCodConta.selectAll();
                    jCodConta.requestFocus();
                    // The code goes into the SQL without quotes, so only text accepted by
                    // Caixa.validaNumeroX goes on to the lookup.
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        DadosOk = false;
                        return;
                    }
                    // An empty or blank name stops the save and moves the focus to the name field.
                    if (jNomeConta.getText().trim().equals("")) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Nome inv\u00e1lido!");
                        jNomeConta.requestFocus();
                        DadosOk = false;
                        return;
                    }
                    if (DadosOk) {
                        String Sql, Mensagem;
                        // The flag is stored as "S" or "N"; Consultar checks the box only when it
                        // reads back "S".
                        String Agrupador = "N";
                        if (jCBAgrupador.isSelected()) {
                            Agrupador = "S";
                        }
                        // grava o tipo padrão
                        String TipoConta = "null";
                        // Any combo state other than IDX_TIP_LANCAM_2, including no selection at
                        // index -1, saves COD_TIP_LANCAM_1.
                        if (jSBTipoConta.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_2) {
                            TipoConta = Caixa.COD_TIP_LANCAM_2;
                        } else {
                            TipoConta = Caixa.COD_TIP_LANCAM_1;
                        }
                        // aspas simples duplicadas para uso em literais SQL
                        String NomeConta = jNomeConta.getText().trim().replace("'", "''");
                        // Same quote doubling as the name: a short name D'Água is written as
                        // D''Água inside the literal.
                        String AbreConta = jAbreConta.getText().trim().replace("'", "''");
                        String CodAgrup = jCodAgrup.getText().trim().replace("'", "''");
                        // Existence check on the code alone; one column is requested into Dados.
                        Sql = new StringBuffer("").append("SELECT COD_CONTA FROM CONTAS ").append("WHERE COD_CONTA = ").append(jCodConta.getText().trim()).toString();
                        Mensagem = "";
                        try {
                            // A found row leads to an UPDATE of all other columns, and a missing
                            // row leads to an INSERT; the confirmation text tells the user which
                            // one will run.
                            if (Caixa.lerTabela(Sql, 1, Dados)) {
                                Sql = new StringBuffer("").append("UPDATE CONTAS SET ").append("NOME_CONTA = '").append(NomeConta).append("', ").append("ABRE_CONTA = '").append(AbreConta).append("', ").append("COD_AGRUP = '").append(CodAgrup).append("', ").append("AGRUP_CONTA = '").append(Agrupador).append("', ").append("TIPO_CONTA = '").append(TipoConta).append("' ").append("WHERE (COD_CONTA = ").append(jCodConta.getText().trim()).append(" );").toString();
                                Mensagem = "C\u00f3digo j\u00e1 cadastrado! \n\nConfirma altera\u00e7\u00e3o?";
                            } else {
                                // Code is inserted as a number, while the other five values are
                                // quoted text literals.
                                Sql = new StringBuffer("").append("INSERT INTO CONTAS (COD_CONTA, NOME_CONTA, ABRE_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA) ").append("VALUES ( ").append(jCodConta.getText().trim()).append(", '").append(NomeConta).append("', '").append(AbreConta).append("', '").append(CodAgrup).append("', '").append(Agrupador).append("', '").append(TipoConta).append("' );").toString();
                                Mensagem = "C\u00f3digo n\u00e3o cadastrado! \n\nConfirma inclus\u00e3o de novo c\u00f3digo?";
                            }
                            try {
                                // The statement runs only when the yes/no dialog returns Msg.OK;
                                // answering no writes nothing and shows no further message.
                                if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP, Mensagem, Msg.SIM_NAO) == Msg.OK) {
                                    Caixa.executaSql(Sql);
                                }
                            } catch (Exception ex) {
                                // The failed statement goes to standard output before the error
                                // dialog, to aid diagnosis.
                                System.out.println(Sql);
                                Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer().append("Falha ao gravar dados!\n").append(ex.getMessage()).toString());
                            }
                        } catch (Exception ex) {
                            System.out.println(Sql);
                            // A failure in the existence check skips the dialog and the write
                            // entirely.
                            Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer().append("Falha ao ler tabela!\n").append(ex.getMessage()).toString());
                        }
                    }
                }
            });
        }
        return jGravar;
    }

    /**
     * This method initializes jConsultar
     *
     * @return javax.swing.JButton
     */
    private JButton getConsultar() {
        if (jConsultar == null) {
            jConsultar = new JButton();
            jConsultar.setBounds(new Rectangle(130, 221, 106, 30));
            jConsultar.setText("Consultar");
            jConsultar.setEnabled(false);
            jConsultar.setMnemonic(java.awt.event.KeyEvent.VK_U);
            jConsultar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Same select-and-focus-first order as Gravar, so a rejected code is ready to
                    // retype.
                    jCodConta.selectAll();
                    jCodConta.requestFocus();
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        return;
                    }
                    // 'A' asks Consultar for an exact match, which is the only mode that reports a
                    // missing code.
                    Consultar('A', jCodConta.getText().trim());
                }
            });
        }
        return jConsultar;
    }

    /**
     * This method initializes jExcluir
     *
     * @return javax.swing.JButton
     */
    private JButton getExcluir() {
        if (jExcluir == null) {
            jExcluir = new JButton();
            jExcluir.setBounds(new Rectangle(250, 221, 106, 30));
            jExcluir.setText("Excluir");
            // Disabled until the code field has text, like Gravar and Consultar.
            jExcluir.setEnabled(false);
            jExcluir.setMnemonic(java.awt.event.KeyEvent.VK_X);
            jExcluir.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    String[] Dados = new String[2];
                    String Sql;
                    boolean DadosOk = true;
                    jCodConta.selectAll();
                    jCodConta.requestFocus();
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        DadosOk = false;
                        return;
                    }
                    if (DadosOk) {
                        // Looks the code up first, so a missing code gives a message instead of
                        // running a DELETE.
                        Sql = new StringBuffer("").append("SELECT COD_CONTA FROM CONTAS ").append("WHERE COD_CONTA = ").append(jCodConta.getText().trim()).toString();
                        try {
                            if (!Caixa.lerTabela(Sql, 1, Dados)) {
                                Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo n\u00e3o cadastrado!");
                            } else {
                                try {
                                    Sql = new StringBuffer("").append("DELETE FROM CONTAS ").append("WHERE COD_CONTA = ").append(jCodConta.getText().trim()).toString();
                                    // The DELETE is built before asking, but runs only on Msg.OK;
                                    // the fields keep showing the removed row afterwards.
                                    if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP, "Confirma exclus\u00e3o?", Msg.SIM_NAO) == Msg.OK) {
                                        Caixa.executaSql(Sql);
                                    }
                                } catch (Exception ex) {
                                    System.out.println(Sql);
                                    Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer().append("Falha ao excluir dados!\n").append(ex.getMessage()).toString());
                                }
                            }
                        } catch (Exception ex) {
                            System.out.println(Sql);
                            Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer().append("Falha ao ler tabela!\n").append(ex.getMessage()).toString());
                        }
                    }
                }
            });
        }
        return jExcluir;
    }

    /**
     * This method initializes jLimpar
     *
     * @return javax.swing.JButton
     */
    private JButton getJLimpar() {
        if (jLimpar == null) {
            jLimpar = new JButton();
            jLimpar.setBounds(new Rectangle(370, 221, 106, 30));
            jLimpar.setMnemonic(java.awt.event.KeyEvent.VK_P);
            jLimpar.setText("Limpar");
            jLimpar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Clears only components inside jPanel; this handler itself does not touch the
                    // combo selection.
                    Caixa.LimpaTextField(jPanel);
                    Caixa.LimpaCheckBox(jPanel);
                    // Returning focus to the code field fires its focusGained, which updates the
                    // buttons from the code text.
                    jCodConta.requestFocus();
                }
            });
        }
        return jLimpar;
    }

    /**
     * This method initializes jFechar
     *
     * @return javax.swing.JButton
     */
    private JButton getJFechar() {
        if (jFechar == null) {
            jFechar = new JButton();
            jFechar.setBounds(new Rectangle(490, 221, 106, 30));
            jFechar.setText("Fechar");
            jFechar.setMnemonic(java.awt.event.KeyEvent.VK_E);
            jFechar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Closes and releases the frame; unsaved field contents are discarded without
                    // a prompt.
                    dispose();
                }
            });
        }
        return jFechar;
    }

    /**
     * This method initializes jPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            // The type label is created here, not through its own getter, so it exists only once
            // jPanel is built.
            jLabelTipoConta = new JLabel();
            jLabelTipoConta.setBounds(new Rectangle(14, 162, 119, 30));
            jLabelTipoConta.setText("Padr\u00e3o lan\u00e7amento:");
            jPanel = new JPanel();
            jPanel.setLayout(null);
            // Panel coordinates are relative to the content pane, and its children use coordinates
            // relative to the panel.
            jPanel.setBounds(new Rectangle(10, 11, 585, 200));
            jPanel.setBorder(BorderFactory.createTitledBorder(null, "Dados da conta", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
            jPanel.add(getLabelCodConta(), null);
            jPanel.add(getCodConta(), null);
            jPanel.add(getLabelNomeConta(), null);
            jPanel.add(getNomeConta(), null);
            jPanel.add(getLabelAbreConta(), null);
            jPanel.add(getAbreConta(), null);
            jPanel.add(getLabelCodAgrup(), null);
            jPanel.add(getCodAgrup(), null);
            jPanel.add(getCBAgrupador(), null);
            // The navigation toolbar sits right of the code field on the same row, at y 26.
            jPanel.add(getJTBNavDados(), null);
            jPanel.add(getJSBTipoConta(), null);
            jPanel.add(jLabelTipoConta, null);
        }
        return jPanel;
    }

    /**
     * This method initializes jTBNavDados
     *
     * @return javax.swing.JToolBar
     */
    private JToolBar getJTBNavDados() {
        if (jTBNavDados == null) {
            jTBNavDados = new JToolBar();
            jTBNavDados.setBounds(new Rectangle(213, 26, 123, 30));
            // Kept non-floatable so it cannot be dragged out of its fixed absolute position.
            jTBNavDados.setFloatable(false);
            jTBNavDados.setBorder(null);
            jTBNavDados.add(getJBInicio());
            jTBNavDados.add(getJBAnterior());
            jTBNavDados.add(getJBProximo());
            jTBNavDados.add(getJBFinal());
            jTBNavDados.add(getJBListar());
        }
        return jTBNavDados;
    }

    /**
     * This method initializes jBInicio
     *
     * @return javax.swing.JButton
     */
    private JButton getJBInicio() {
        if (jBInicio == null) {
            jBInicio = new JButton();
            jBInicio.setBorder(null);
            jBInicio.setToolTipText("In\u00edcio");
            // The icon must be on the classpath under /Imagens; if getResource returns null, the
            // frame fails to build.
            jBInicio.setIcon(new ImageIcon(getClass().getResource("/Imagens/Inicio.png")));
            jBInicio.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // An empty code becomes "0" so the numeric check passes; for 'I' and 'F',
                    // Consultar ignores the code anyway.
                    if (jCodConta.getText().trim().equals("")) {
                        jCodConta.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        return;
                    }
                    Consultar('I', jCodConta.getText().trim());
                }
            });
        }
        return jBInicio;
    }

    /**
     * This method initializes jBAnterior
     *
     * @return javax.swing.JButton
     */
    private JButton getJBAnterior() {
        if (jBAnterior == null) {
            jBAnterior = new JButton();
            jBAnterior.setBorder(null);
            jBAnterior.setToolTipText("Anterior");
            jBAnterior.setIcon(new ImageIcon(getClass().getResource("/Imagens/Anterior.png")));
            jBAnterior.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (jCodConta.getText().trim().equals("")) {
                        jCodConta.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        return;
                    }
                    // Steps to the largest code below the current one; from 0, the subquery finds
                    // no row, so nothing loads and no message appears.
                    Consultar('<', jCodConta.getText().trim());
                }
            });
        }
        return jBAnterior;
    }

    /**
     * This method initializes jBProximo
     *
     * @return javax.swing.JButton
     */
    private JButton getJBProximo() {
        if (jBProximo == null) {
            jBProximo = new JButton();
            jBProximo.setBorder(null);
            jBProximo.setToolTipText("Pr\u00f3ximo");
            jBProximo.setIcon(new ImageIcon(getClass().getResource("/Imagens/Proximo.png")));
            jBProximo.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (jCodConta.getText().trim().equals("")) {
                        jCodConta.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        return;
                    }
                    // Steps to the smallest code above the current one; from an empty field, this
                    // loads the first code above 0.
                    Consultar('>', jCodConta.getText().trim());
                }
            });
        }
        return jBProximo;
    }

    /**
     * This method initializes jBFinal
     *
     * @return javax.swing.JButton
     */
    private JButton getJBFinal() {
        if (jBFinal == null) {
            jBFinal = new JButton();
            jBFinal.setBorder(null);
            jBFinal.setToolTipText("Final");
            jBFinal.setIcon(new ImageIcon(getClass().getResource("/Imagens/Final.png")));
            jBFinal.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (jCodConta.getText().trim().equals("")) {
                        jCodConta.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodConta.getText().trim())) {
                        Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo inv\u00e1lido!");
                        return;
                    }
                    // 'F' loads the highest code above 0, whatever the field held.
                    Consultar('F', jCodConta.getText().trim());
                }
            });
        }
        return jBFinal;
    }

    /**
     * This method initializes jBListar
     *
     * @return javax.swing.JButton
     */
    private JButton getJBListar() {
        if (jBListar == null) {
            jBListar = new JButton();
            jBListar.setBorder(null);
            jBListar.setToolTipText("Lista todas as contas");
            jBListar.setIcon(new ImageIcon(getClass().getResource("/Imagens/Listar.png")));
            jBListar.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    String CodConta = "";
                    ListarContas listagem;
                    // The list dialog is sized to the main window.
                    listagem = new ListarContas(Caixa.ExecMenuP.getWidth(), Caixa.ExecMenuP.getHeight());
                    // Modal, so setVisible(true) below blocks until the list closes, and only then
                    // is the chosen code read.
                    listagem.setModal(true);
                    listagem.requestFocus();
                    listagem.setVisible(true);
                    // The selection is handed back through the shared static Caixa.CodigoSelec,
                    // not through a return value.
                    CodConta = Caixa.CodigoSelec;
                    // A blank selection means nothing was picked, and the current fields stay as
                    // they are.
                    if (!CodConta.trim().equals("")) {
                        Consultar('A', CodConta.trim());
                    }
                }
            });
        }
        return jBListar;
    }

    /**
     * Método para ler do banco de dados o cadastro de contas.
     *
     * @param Ler Tipo de leitura para os registros.
     * @param Codigo Código da conta.
     *
     */
    public void Consultar(char Ler, String Codigo) {
        // Lê os dados do cadastro.
        String Sql = "SELECT COD_CONTA, NOME_CONTA, ABRE_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA FROM CONTAS ";
        // Navigation uses subqueries on COD_CONTA: with codes 3, 7 and 12 and Codigo "7", '>'
        // picks MIN above 7, which is 12, and '<' picks MAX below 7, which is 3. Any other Ler
        // value adds no WHERE clause.
        switch (Ler) {
            case 'A':
                Sql += new StringBuffer("").append("WHERE COD_CONTA = ").append(Codigo).toString();
                break;
            case '>':
                Sql += new StringBuffer("").append("WHERE COD_CONTA = (SELECT MIN(COD_CONTA) FROM CONTAS WHERE COD_CONTA > ").append(Codigo).append(");").toString();
                break;
            case '<':
                Sql += new StringBuffer("").append("WHERE COD_CONTA = (SELECT MAX(COD_CONTA) FROM CONTAS WHERE COD_CONTA < ").append(Codigo).append(");").toString();
                break;
            case 'I':
                // 'I' and 'F' only consider codes above 0, so a row with code 0 or below is never
                // reached by them.
                Sql += new StringBuffer("").append("WHERE COD_CONTA = (SELECT MIN(COD_CONTA) FROM CONTAS WHERE COD_CONTA > 0 );").toString();
                break;
            case 'F':
                Sql += new StringBuffer("").append("WHERE COD_CONTA = (SELECT MAX(COD_CONTA) FROM CONTAS WHERE COD_CONTA > 0 );").toString();
                break;
        }

        // Six columns are requested, and the code reads them from Dados[1] through Dados[6] in
        // SELECT order; index 0 is not read here.
        String Dados[] = new String[7];
        try {
            if (Caixa.lerTabela(Sql, 6, Dados)) {
                jCodConta.setText(Dados[1]);
                jNomeConta.setText(Dados[2]);
                jAbreConta.setText(Dados[3]);
                jCodAgrup.setText(Dados[4]);
                // Only the exact value "S" checks the box; any other stored value leaves it
                // unchecked.
                if (Dados[5].equals("S")) {
                    jCBAgrupador.setSelected(true);
                } else {
                    jCBAgrupador.setSelected(false);
                }
                // Maps the stored type code back to its combo index; an unknown code sets index
                // -1, which shows no selection.
                if (Dados[6].equals(Caixa.COD_TIP_LANCAM_1)) {
                    jSBTipoConta.setSelectedIndex(Caixa.IDX_TIP_LANCAM_1);
                } else if (Dados[6].equals(Caixa.COD_TIP_LANCAM_2)) {
                    jSBTipoConta.setSelectedIndex(Caixa.IDX_TIP_LANCAM_2);
                } else {
                    jSBTipoConta.setSelectedIndex(-1);
                }
            } else {
                // Only the exact lookup reports a missing code; navigating past either end is
                // silent and leaves the fields as they were.
                if (Ler == 'A') {
                    Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "C\u00f3digo n\u00e3o cadastrado!");
                }
            }

        } catch (Exception ex) {
            System.out.println(Sql);
            Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer().append("Falha ao consultar dados!\n").append(ex.getMessage()).toString());
        }
        // Runs after a hit, a miss or a failure, so the buttons always match whatever code the
        // field now shows.
        ativaDesBotoes(jCodConta.getText().trim());
    }

    /**
     * Ativa os botões Gravar, Consultar e Excluir quando o código não está vazio.
     */
    public void ativaDesBotoes(String Campo) {
        // Callers pass trimmed text, so a code of only spaces counts as empty and disables all
        // three buttons.
        jGravar.setEnabled(!Campo.equals(""));
        jConsultar.setEnabled(!Campo.equals(""));
        jExcluir.setEnabled(!Campo.equals(""));
    }

    /**
     * This method initializes jSBTipoConta
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getJSBTipoConta() {
        if (jSBTipoConta == null) {
            // Created empty, with no listener; saving and loading read and set its index directly.
            jSBTipoConta = new JComboBox();
            jSBTipoConta.setBounds(new Rectangle(135, 162, 175, 30));
        }
        return jSBTipoConta;
    }

}
