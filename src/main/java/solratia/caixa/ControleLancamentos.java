package solratia.caixa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * All widgets are fields created lazily by their get methods on first call; jCodGrupoL, jConsultar
 * and jTableLanc1 have package access and jSBTipoLanc1 is public, so other classes in
 * solratia.caixa can reach them.
 */
public class ControleLancamentos extends JInternalFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Read by ModeloTabela to print traces of sums and cell edits to standard output.
	 */
	private boolean DEBUG = false;              // Depuração

	private JPanel jContentPane = null;
	private JLabel jLabelCodGrupoL = null;      // Numero
	    /**
	     * Its trimmed text is the group number that the tables load and that Gravar and Excluir
	     * act on; an empty field means a new group whose number Gravar takes from the COD_GRUPOL
	     * generator.
	     */
	    JTextField jCodGrupoL = null;           // Numero do grupo de lançamentos
	private JLabel jLabelDataLancam = null;
	private JTextField jDataLancam = null;
	private JButton jGravar = null;
	    JButton jConsultar = null;
	private JButton jExcluir = null;
	private JButton jFechar = null;
	private JButton jLimpar = null;
	private JPanel jPanel = null;

	private JToolBar jTBNavDados = null;        // Barra para navegar nos dados gravados
	private JButton jBInicio = null;
	private JButton jBAnterior = null;
	private JButton jBProximo = null;
	private JButton jBFinal = null;

	private JPanel jPanelOpera = null;

	private JSplitPane jSplitLanc = null;

	private JScrollPane jScrollLanc1 = null;
	    /**
	     * Replaced by a new JTable on every AtualizaTabelas call, so a reference kept across a
	     * refresh points to a table that is no longer shown.
	     */
	    JTable jTableLanc1 = null;

	private JScrollPane jScrollLanc2 = null;
	private JTable jTableLanc2 = null;
	private JPanel jPanelLanc1 = null;
	private JPanel jPanelLanc2 = null;
	private JPanel jPanelOperaLanc1 = null;
	private JPanel jPanelOperaLanc2 = null;
	private JLabel jLabelTipLanc1 = null;
	private JLabel jLabelTipLanc2 = null;
	/**
	 * Its selected index, compared with Caixa.IDX_TIP_LANCAM_0/1/2, chooses the type codes used to
	 * load and save both tables; no items are added in this class, which is why the getItemCount
	 * checks guard every use.
	 */
	public  JComboBox jSBTipoLanc1 = null;
	private JTextField jTipoLanc2 = null;
	/**
	 * Reassigned by each defineTextFieldNumLancamento call, so it holds the numeric editor created
	 * most recently; the focus listener reads this field and not a local.
	 */
	JFormattedTextField TextFieldNum = null;
	/**
	 * Reassigned by each defineTextFieldAlfLancamento call in the same way as TextFieldNum.
	 */
	JTextField TextFieldAlf = null;

	/**
	 * Account list shared by the account combo editors and by ModeloTabela.setValueAt; column 0 of
	 * each row is matched as the account code and column 3 as the display name. Loaded here when
	 * the frame is created and loaded again on each AtualizaTabelas.
	 */
	private Object[][] DadosSB = Caixa.listaContasLancamentos("X", "N");  // Lista contas para ComboBox

	private JLabel jLabelSomaLanc1 = null;
	private JLabel jLabelSomaLanc2 = null;
	private JTextField jSomaLanc1 = null;
	private JTextField jSomaLanc2 = null;
	/**
	 * Bold font used by both sum fields and the difference field.
	 */
	private Font FontIgualSomaL = new Font("Dialog", Font.BOLD, 13);
	/**
	 * Teal used while the two sums match; red below marks a mismatch.
	 */
	private Color CorIgualSomaL = new Color(0,153,153);
	private Color CorDiferSomaL = new Color(255,0,51);
	private JLabel jLabelCompara = null;
	private JTextField jCompara = null;
	private JLabel jLabelMinLanc1 = null;
	/**
	 * Row-count choice for table 1; its selected text (e.g. "10") is passed to
	 * Caixa.listaLancamentos when the table is built.
	 */
	private JComboBox jSBMinLanc1 = null;
	private JLabel jLabelMinLanc2 = null;
	private JComboBox jSBMinLanc2 = null;

	/**
	 * This method initializes
	 *
	 */
	public ControleLancamentos() {
		super();
		// Builds the whole widget tree through the lazy getters, which also runs the first
		// database reads for both tables.
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
        // Fixed starting size; the frame can still be resized and maximized.
        this.setBounds(new Rectangle(1, 1, 785, 425));
        this.setContentPane(getJContentPane());
        this.setResizable(true);
        this.setMaximizable(true);
        this.setClosable(true);
        this.setTitle("Lançamentos");
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
        if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setPreferredSize(new Dimension(756, 400));
			// Added before the split pane so that jCodGrupoL already exists when the table getters
			// read its text; reversing these two lines would make getJTableLanc1 fail on a null
			// field.
			jContentPane.add(getJPanelOpera(), BorderLayout.NORTH);
			// The split pane holds the two entry tables, each under its own header strip.
			jContentPane.add(getJSplitLanc(), BorderLayout.CENTER);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jLabelCodGrupoL
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelCodGrupoL() {
        if (jLabelCodGrupoL == null) {
        	jLabelCodGrupoL = new JLabel();
        	jLabelCodGrupoL.setText("Número:");
        	// The number panel uses a null layout, so every child carries absolute bounds.
        	jLabelCodGrupoL.setBounds(new Rectangle(449, 22, 53, 30));
        }
		return jLabelCodGrupoL;
	}

	/**
	 * This method initializes jCodGrupoL
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getCodGrupoL() {
        if (jCodGrupoL == null) {
			jCodGrupoL = new JTextField();
			jCodGrupoL.setColumns(10);
			jCodGrupoL.setBounds(new Rectangle(506, 22, 111, 30));
			jCodGrupoL.setToolTipText("<html>Data para o número do lançamento para trabalhar<br><b>Deixe em branco se desejar criar um novo lançamento</b></html>");
			jCodGrupoL.setHorizontalAlignment(JTextField.CENTER);
			// Keeps the Gravar label and the Consultar/Excluir enablement in step with the field
			// on every key release.
			jCodGrupoL.addKeyListener(new KeyAdapter() {
				public void keyReleased(KeyEvent e) {
					ativaDesBotoes(jCodGrupoL.getText().trim());
				}
				public void keyTyped(KeyEvent e) {
					// Enter clicks Consultar, which ativaDesBotoes enables only while the field
					// holds text.
					if (e.getKeyChar() == '\n') {
						jConsultar.doClick();
					}
				}
			});
			// Focus changes also resync the buttons, which covers text set by code, such as by
			// Consultar or Inicia novo, without any key being pressed.
			jCodGrupoL.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					ativaDesBotoes(jCodGrupoL.getText().trim());
				}
				public void focusLost(FocusEvent e) {
					ativaDesBotoes(jCodGrupoL.getText().trim());
				}
			});
        }
		return jCodGrupoL;
	}

	/**
	 * This method initializes jLabelDataLancam
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelDataLancam() {
        if (jLabelDataLancam == null) {
			jLabelDataLancam = new JLabel();
			jLabelDataLancam.setText("Data:");
			jLabelDataLancam.setBounds(new Rectangle(14, 22, 35, 30));
		}
		return jLabelDataLancam;
	}

	/**
	 * This method initializes jDataLancam
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getDataLancam() {
        if (jDataLancam == null) {
			jDataLancam = new JTextField();
			jDataLancam.setColumns(15);
			jDataLancam.setHorizontalAlignment(JTextField.CENTER);
			// A blank date makes Gravar store CURRENT_DATE; otherwise Gravar requires exactly ten
			// characters.
			jDataLancam.setToolTipText("<html>Data para o lançamento<br><b>Deixe em branco se desejar a data atual</b></html>");
			jDataLancam.setBounds(new Rectangle(53, 22, 93, 30));
			// The date field also resyncs the buttons from the number field when it gains or loses
			// focus.
			jDataLancam.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent e) {
					ativaDesBotoes(jCodGrupoL.getText().trim());
				}
				public void focusLost(FocusEvent e) {
					ativaDesBotoes(jCodGrupoL.getText().trim());
				}
			});
			jDataLancam.addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent e) {
					// Enter moves focus on to the first entry table.
					if (e.getKeyChar() == '\n') {
						jTableLanc1.requestFocus();
					}
				}
			});
		}
		return jDataLancam;
	}

	/**
	 * This method initializes jGravar
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getGravar() {

        // The Gravar button first validates the number, the date and the sums, then runs a count
        // query to decide between insert and update, asks for confirmation, and writes the rows of
        // one or both tables.
        if (jGravar == null) {
			jGravar = new JButton();
        	jGravar.setText("Grava novo");
			jGravar.setBounds(new Rectangle(4, 74, 137, 30));
			jGravar.setMnemonic(KeyEvent.VK_V);
			jGravar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					// Each failing check returns at once, so this flag never reaches the later
					// test as false.
					boolean DadosOk = true;         // Validação dos dados
                    jCodGrupoL.selectAll();
                    jCodGrupoL.requestFocus();
                    // Conclui a edição em andamento nas tabelas
                    if (jTableLanc1.isEditing()) {
                    	jTableLanc1.getCellEditor().stopCellEditing();
                    }
                    if (jTableLanc2.isEditing()) {
                    	jTableLanc2.getCellEditor().stopCellEditing();
                    }
                    // Holds an SQL fragment: either the keyword CURRENT_DATE unquoted, or a
                    // converted date already wrapped in single quotes.
                    String DataLancam = "";         // Formato DATE
                    String CodGrupoL = jCodGrupoL.getText().trim();
                    boolean Novo = false;

					// Pega o próximo número se o campo número estiver em branco
                    if (CodGrupoL.equals("")) {
				    	CodGrupoL = String.valueOf(Caixa.proximoGenID("COD_GRUPOL"));
				    	Novo = true;
					}
                    // Validação do número
                    if (!Caixa.validaNumeroX(CodGrupoL)) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
			    		DadosOk = false;
						return;
			    	}

                    // Validação da data
                    if (jDataLancam.getText().trim().equals("")) {
                    	DataLancam = "CURRENT_DATE";
                    } else {
                    	// Only a ten-character entry is passed to Caixa.DataFireBird; any other
                    	// length is rejected here.
                    	if (jDataLancam.getText().trim().length() == 10) {
                    		DataLancam = new StringBuffer("'").append(Caixa.DataFireBird(jDataLancam.getText().trim())).append("'").toString();
                    	} else {
                    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Data inválida!");
                    		jDataLancam.requestFocus();
                    		DadosOk = false;
                    		return;
                    	}
                    }

                    // Validação do valor do lançamento 1 versus lançamento 2
                    if (jSBTipoLanc1.getSelectedIndex() != Caixa.IDX_TIP_LANCAM_0
                    	&& !jSomaLanc1.getText().trim().equals(jSomaLanc2.getText().trim())) {
                    	Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Valor do lançamento inválido! \n"
                    			+ "A soma do lançamento 1 não confere com a soma do lançamento 2\n");
                	    DadosOk = false;
                		return;
                    }

					if (DadosOk) {
						// Counts the stored rows of this group for the current cash box; the code
						// reads the count from Dados[1].
						String Sql = new StringBuffer("SELECT COUNT(*) FROM LANCAMENTOS WHERE COD_CAIXA  = ").append(Caixa.COD_CAIXA).append(" ").append("AND COD_GRUPOL = ").append(CodGrupoL).toString();
						String Mensagem = "";
						String[] Dados = new String[2];
						try {
							// A false return from lerTabela stops the save with the message in the
							// else branch below.
							if (Caixa.lerTabela(Sql, 1, Dados)) {
								// Altera ou grava novo
								if (Novo) {
									// For a new number a non-zero count means the generated number
									// is already taken, so nothing is written.
									if (!Dados[1].equals("0")) {           // Tem lançamento com o número!
										Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Lançamemto já cadastrado! \n"
							    				+ "Não é possivel gravar com o número " + CodGrupoL);
								    	DadosOk = false;
		                				return;
									}
									else {
								    	Mensagem = "Código não cadastrado! \n\nConfirma inclusão do novo lançamemto?";
									}
								}
								else {
									// For a typed number the group must already have rows; for
									// example, typing 15 when no rows exist for 15 ends with "não
									// cadastrado" and no change.
									if (Dados[1].equals("0")) {
										Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Lançamemto não cadastrado! \n" + "Não é possivel alterar.");
								    	DadosOk = false;
		                				return;
									}
									else {
								    	Mensagem = "Lançamemto já cadastrado! \n\nConfirma alteração?";
									}
								}

								try {
							    	// Nothing is deleted or inserted unless the user confirms.
							    	if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP
							    			, Mensagem
							    			, Msg.SIM_NAO) == Msg.OK) {

										// Exclui o lançamento para inserir novo.
                                        if (!Novo) {
											// An update deletes every stored row of the group and
											// then reinserts the table contents, so any line left
											// without an account or a value is no longer stored
											// afterwards.
											Sql = new StringBuffer("DELETE FROM LANCAMENTOS WHERE COD_CAIXA  = ").append(Caixa.COD_CAIXA).append(" ").append("AND COD_GRUPOL = ").append(CodGrupoL).toString();
											Caixa.executaSql(Sql);
                                        }

										// Mostra o numero de lançamento na interface
										jCodGrupoL.setText(CodGrupoL);

										// Define os códigos dos tipos de lançamentos
	                                    String CodTipLancam1 = null;
	                                    String CodTipLancam2 = null;
	                                    // Number of tables to save; dropped to 1 for the simple
	                                    // type.
	                                    int MaxTabela = 2;
	                                    // IDX_TIP_LANCAM_1 saves table 1 under code 1 and table 2
	                                    // under code 2; IDX_TIP_LANCAM_2 swaps the codes; any
	                                    // other index saves only table 1 under code 0.
	                                    if (jSBTipoLanc1.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_1) {
	                                    	CodTipLancam1 = Caixa.COD_TIP_LANCAM_1;
	                                    	CodTipLancam2 = Caixa.COD_TIP_LANCAM_2;
	                                    }
	                                    else if (jSBTipoLanc1.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_2) {
	                                    	CodTipLancam1 = Caixa.COD_TIP_LANCAM_2;
	                                    	CodTipLancam2 = Caixa.COD_TIP_LANCAM_1;
	                                    }
	                                    else {
	                                    	CodTipLancam1 = Caixa.COD_TIP_LANCAM_0;
	                                    	CodTipLancam2 = Caixa.COD_TIP_LANCAM_0;
	                                    	MaxTabela = 1;
	                                    }

	                                    String CodTipLancam = null;
										JTable Tabela = null;
		                                int NumTabela = 0;
		                                // Runs once per table: NumTabela becomes 1 for jTableLanc1
		                                // and 2 for jTableLanc2.
		                                while (NumTabela < MaxTabela) {
		                                	NumTabela++;
		                                	if (NumTabela == 1) {
		                                		Tabela = jTableLanc1;
		                                		CodTipLancam = CodTipLancam1;
		                                	}
		                                	else {
		                                		Tabela = jTableLanc2;
		                                		CodTipLancam = CodTipLancam2;
		                                	}

											// Dados gravados nos campos da tabela
											String CodConta = "";         // Código da conta
											String DescLancam = "";       // Descrição do lançamento
											String ValorLancam = "";      // Valor do lançamento

											// Grava os dados nas tabelas
                                            for (int Linha = 0;Linha < Tabela.getRowCount();Linha++) {

                                            	try {
													// Null cells become empty strings; a cell holding a
													// non-String makes the cast throw, and the catch
													// prints the values read so far.
													if (Tabela.getValueAt(Linha, 0) == null) {
														CodConta = "";
													}
													else {
														CodConta = (String)Tabela.getValueAt(Linha, 0);
													}

													if (Tabela.getValueAt(Linha, 2) == null) {
														ValorLancam = "";
													}
													else {
														ValorLancam = (String)Tabela.getValueAt(Linha, 2);
													}

													if (Tabela.getValueAt(Linha, 3) == null) {
														DescLancam = "";
													}
													else {
														DescLancam = (String)Tabela.getValueAt(Linha, 3);
													}
                                            	}
                    							catch (Exception ex) {
                    								System.out.println(new StringBuffer("Falha em getValueAt: (CodConta: ").append(CodConta)
                    							                     .append(") (DescLancam: ").append(DescLancam)
                    							                     .append(") (ValorLancam: ").append(ValorLancam).append(")").toString());
                    							}
                                            	// Fim do get

                                                if (!CodConta.trim().equals("") && !ValorLancam.trim().equals("")) {
                                                    // Troca vírgula por ponto para validar como float
                                                	ValorLancam = Caixa.trocaCaracterPara(ValorLancam, ",", ".");
                                                	// An invalid value skips only this line after a
                                                	// message; the other lines are still inserted.
                                                	if (!Caixa.validaFloatX(ValorLancam)) {
						                                Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Valor inválido na linha ").append(Linha + 1).append(" da tabela ").append(NumTabela).append("\nEsta linha não será gravada!").toString());
			                                    	}
                                                    else {
                                                		// Grava os dados
                		                                String CodLancam = String.valueOf(Caixa.proximoGenID("COD_LANCAM"));
                										// Quotes in the description are doubled, so it's
                										// becomes it''s inside the SQL literal; the value,
                										// account code and group number go in unquoted,
                										// PAGOU_LANCAM is fixed to 'S', PAGAR_LANCAM to
                										// NULL, and the user and timestamp come from
                										// Caixa.COD_USUAR and CURRENT_TIMESTAMP.
                										Sql = new StringBuffer("INSERT INTO LANCAMENTOS (COD_LANCAM, COD_CAIXA, COD_GRUPOL, "
                														+ "DESC_LANCAM, DATA_LANCAM, VALOR_LANCAM, PAGOU_LANCAM, "
                														+ "PAGAR_LANCAM, USUAR_LANCAM, DATAH_LANCAM, COD_CONTA, TIP_LANCAM) VALUES (").append(CodLancam).append(" , ")
                							                                         .append(Caixa.COD_CAIXA).append(", ").append(CodGrupoL).append(", ")
                							                                         .append("'").append(DescLancam == null ? null : DescLancam.replace("'", "''")).append("', ").append(DataLancam).append(", ")
                							                                         .append(ValorLancam).append(", ").append("'S', ").append("NULL, ")
                							                                         .append(Caixa.COD_USUAR).append(", ").append("CURRENT_TIMESTAMP, ")
                							                                         .append(CodConta).append(", ").append("'").append(CodTipLancam).append("');")
                															.toString();
                							                        Caixa.executaSql(Sql);
                                                    }
                                                }
                                            }
		                                }
							    	}
								}
							    catch (Exception ex) {
							    	// Any exception from the confirmation, the delete or an insert
							    	// ends the save here; the SQL printed is the last statement
							    	// built.
							    	System.out.println(new StringBuffer("Falha ao gravar dados: ").append(Sql).toString());
							    	ex.printStackTrace();
				                    Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Falha ao gravar dados!\n").append(ex.getMessage()).toString());
							    }
							}
							else {
								// Reached when lerTabela returns false for the count query.
								Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Não é possível gravar lançamento com o número ").append(CodGrupoL).toString());
						    	DadosOk = false;
								return;
							}
						}
						catch (Exception ex) {
							// Handles exceptions thrown by the count query itself.
							System.out.println(new StringBuffer("Falha ao ler tabela: ").append(Sql).append(ex.toString()).toString());
		                    Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Falha ao ler tabela!\n").append(ex.getMessage()).toString());
							return;
						}
					}
                    return;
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
		// Starts disabled; ativaDesBotoes enables it once the number field holds text.
		if (jConsultar == null) {
			jConsultar = new JButton();
			jConsultar.setText("Consultar");
			jConsultar.setEnabled(false);
			jConsultar.setBounds(new Rectangle(161, 74, 137, 30));
			jConsultar.setMnemonic(KeyEvent.VK_U);
			jConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    jCodGrupoL.selectAll();
                    jCodGrupoL.requestFocus();
                    // Rejects a number that fails Caixa.validaNumeroX before it can reach the SQL
                    // built in Consultar.
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						return;
			    	}
					// Mode 'A' looks up the exact group number typed.
					Consultar('A', jCodGrupoL.getText().trim());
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
        // Deletes all rows of the group after checking that the group exists and the user
        // confirms.
        if (jExcluir == null) {
			jExcluir = new JButton();
			jExcluir.setText("Excluir");
			jExcluir.setEnabled(false);
			jExcluir.setBounds(new Rectangle(318, 74, 137, 30));
			jExcluir.setMnemonic(KeyEvent.VK_X);
			jExcluir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					boolean DadosOk = true;        // Validação do código
                    jCodGrupoL.selectAll();
                    jCodGrupoL.requestFocus();
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						DadosOk = false;
						return;
			    	}

					if (DadosOk) {
						String Sql = new StringBuffer("SELECT COUNT(*) FROM LANCAMENTOS WHERE COD_CAIXA  = ").append(Caixa.COD_CAIXA).append(" ").append("AND COD_GRUPOL = ").append(jCodGrupoL.getText().trim()).toString();
						String[] Dados = new String[2];
						try {
							// Procura a chave
							if (Caixa.lerTabela(Sql, 1, Dados) && !Dados[1].equals("0")) {
								try {
									// The DELETE text is built before the question so that the
									// catch below can print it.
									Sql = new StringBuffer("DELETE FROM LANCAMENTOS WHERE COD_CAIXA  = ").append(Caixa.COD_CAIXA).append(" ").append("AND COD_GRUPOL = ").append(jCodGrupoL.getText().trim()).toString();
							    	if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP
							    			, "Confirma exclusão dos lançamentos?"
							    			, Msg.SIM_NAO) == Msg.OK) {
                                        // Runs only when the user answers OK.
                                        Caixa.executaSql(Sql);
							    	}
								}
							    catch (Exception ex) {
							    	System.out.println(Sql);
				                    Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Falha ao excluir dados!\n").append(ex.getMessage()).toString());
							    }
							}
							else {
								Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código não cadastrado!");
							}
						}
						catch (Exception ex) {
							System.out.println(Sql);
			                Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Falha ao ler tabela!\n").append(ex.getMessage()).toString());
						}
					}
                    return;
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
			jLimpar.setMnemonic(KeyEvent.VK_N);
			jLimpar.setBounds(new Rectangle(475, 74, 137, 30));
			jLimpar.setText("Inicia novo");
			jLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Both Caixa helpers get jPanel, the titled box that holds the number and date
					// fields, so those fields are emptied before the tables are rebuilt.
					Caixa.LimpaTextField(jPanel);
					Caixa.LimpaCheckBox(jPanel);
					// Atualiza as tabelas para poder limpar os dados
					AtualizaTabelas();
					jDataLancam.requestFocus();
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
			jFechar.setText("Fechar");
			jFechar.setBounds(new Rectangle(632, 74, 137, 30));
			jFechar.setMnemonic(KeyEvent.VK_E);
			jFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes only this internal frame.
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
			jPanel = new JPanel();
			// Null layout: the number, date and navigation components are placed by their own
			// bounds.
			jPanel.setLayout(null);
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Lançamento"
					, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION
					, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.setBounds(new Rectangle(4, 4, 766, 62));
			jPanel.setPreferredSize(new Dimension(756, 57));
			jPanel.add(getLabelCodGrupoL(), null);
			jPanel.add(getCodGrupoL(), null);
			jPanel.add(getLabelDataLancam(), null);
			jPanel.add(getDataLancam(), null);
			jPanel.add(getJTBNavDados(), null);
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
			jTBNavDados.setBounds(new Rectangle(623, 22, 97, 30));
			// Fixed in place and borderless so it sits inside the titled panel beside the number
			// field.
			jTBNavDados.setFloatable(false);
			jTBNavDados.setBorder(null);
			jTBNavDados.add(getJBInicio());
			jTBNavDados.add(getJBAnterior());
			jTBNavDados.add(getJBProximo());
			jTBNavDados.add(getJBFinal());
		}
		return jTBNavDados;
	}

	/**
	 * This method initializes jBInicio
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJBInicio() {
        // Each of the four navigation buttons treats a blank number as 0, validates it and calls
        // Consultar with its mode.
        if (jBInicio == null) {
			jBInicio = new JButton();
			jBInicio.setBorder(null);
			jBInicio.setToolTipText("Início");
			jBInicio.setIcon(new ImageIcon(getClass().getResource("/Imagens/Inicio.png")));
			jBInicio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    // With 0, "Próximo" finds the lowest group above 0 and "Anterior" finds none.
                    if (jCodGrupoL.getText().trim().equals("")) {
                    	jCodGrupoL.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						return;
			    	}
					// Mode 'I' ignores the number and takes the lowest group above 0.
					Consultar('I', jCodGrupoL.getText().trim());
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
			jBAnterior.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    if (jCodGrupoL.getText().trim().equals("")) {
                    	jCodGrupoL.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						return;
			    	}
					// Mode '<' looks for the highest group below the number shown.
					Consultar('<', jCodGrupoL.getText().trim());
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
			jBProximo.setToolTipText("Próximo");
			jBProximo.setIcon(new ImageIcon(getClass().getResource("/Imagens/Proximo.png")));
			jBProximo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    if (jCodGrupoL.getText().trim().equals("")) {
                    	jCodGrupoL.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						return;
			    	}
					// Mode '>' looks for the lowest group above the number shown.
					Consultar('>', jCodGrupoL.getText().trim());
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
			jBFinal.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
                    if (jCodGrupoL.getText().trim().equals("")) {
                    	jCodGrupoL.setText("0");
                    }
                    if (!Caixa.validaNumeroX(jCodGrupoL.getText().trim())) {
			    		Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido!");
						return;
			    	}
					// Mode 'F' takes the highest group above 0.
					Consultar('F', jCodGrupoL.getText().trim());
				}
			});
		}
		return jBFinal;
	}

	/**
	 * Executa consulta
	 *
	 * @param Ler
	 *            Como efetuar a consulta: A=pelo código, <=Anterior, >=Próximo, I=Início, F=Final.
	 * @param Codigo
	 *            Código de referência para a consulta.

	 */
	public void Consultar(char Ler, String Codigo) {
		// Procura o grupo de lançamentos com a data e a soma dos valores
		String Sql =  new StringBuffer("SELECT L.COD_GRUPOL, L.DATA_LANCAM, SUM(L.VALOR_LANCAM)")
                             .append(" FROM LANCAMENTOS L, CONTAS C")
                             .append(" WHERE L.COD_CAIXA = ").append(Caixa.COD_CAIXA).append(" ")
                             .append("AND L.COD_CONTA = C.COD_CONTA ")
                             .append("AND ((L.TIP_LANCAM = ").append(Caixa.COD_TIP_LANCAM_0).append(") ")
                             .append("OR (L.TIP_LANCAM = ").append(Caixa.COD_TIP_LANCAM_1).append("))  ")
                             .toString();
        // The base query keeps only rows of type code 0 or 1 joined to CONTAS; each mode narrows
        // it to a single group number. With groups 3, 7 and 12 and Codigo 7, '>' gives 12, '<'
        // gives 3, 'I' gives 3 and 'F' gives 12.
        switch (Ler) {
		case '>':
			// Seleciona o proximo registro que possui o maior
			Sql = new StringBuffer(Sql).append("AND L.COD_GRUPOL = (SELECT MIN(L1.COD_GRUPOL) FROM LANCAMENTOS L1 WHERE L1.COD_CAIXA = ").append(Caixa.COD_CAIXA).append(" AND L1.COD_GRUPOL > ").append(Codigo).append(") ").toString();
			break;
		case '<':
			// Seleciona o registro anterior que possui o maior número
			// menor
			Sql = new StringBuffer(Sql).append("AND L.COD_GRUPOL = (SELECT MAX(L1.COD_GRUPOL) FROM LANCAMENTOS L1 WHERE L1.COD_CAIXA = ").append(Caixa.COD_CAIXA).append(" AND L1.COD_GRUPOL < ").append(Codigo).append(") ").toString();
			break;
		case 'I':
			// Seleciona o primeiro registro
			Sql = new StringBuffer(Sql).append("AND L.COD_GRUPOL = (SELECT MIN(L1.COD_GRUPOL) FROM LANCAMENTOS L1 WHERE L1.COD_CAIXA = ").append(Caixa.COD_CAIXA).append(" AND L1.COD_GRUPOL > 0 ) ").toString();
			break;
		case 'F':
			// Seleciona o último registro
			Sql = new StringBuffer(Sql).append("AND L.COD_GRUPOL = (SELECT MAX(L1.COD_GRUPOL) FROM LANCAMENTOS L1 WHERE L1.COD_CAIXA = ").append(Caixa.COD_CAIXA).append(" AND L1.COD_GRUPOL > 0 ) ").toString();
			break;
		case 'A':
			// Seleciona o registro com o código numérico informado
			Sql = new StringBuffer(Sql).append("AND L.COD_GRUPOL = ").append(Codigo).append(" ").toString();
			break;
		}
		// Grouping by number and date makes the query yield the group number, its date and its
		// summed value.
		Sql = new StringBuffer(Sql).append(" GROUP BY L.COD_GRUPOL, L.DATA_LANCAM;").toString();

		// Sized 4 because the code reads the three selected columns from indices 1 to 3.
		String[] Dados = new String[4];
		try {
			// Only the direct lookup reports a group that is not found; stepping past the first or
			// last group changes nothing and shows no message.
			if (!Caixa.lerTabela(Sql, 3, Dados)) {
				if (Ler == 'A') {
					Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código não cadastrado!");
				}
			}
			else  {
				// Registros existentes
				jCodGrupoL.setText(Dados[1]);
				// Caixa.DataEdi turns the stored date into the text shown in the date field, the
				// form that Gravar later passes to Caixa.DataFireBird.
				jDataLancam.setText(Caixa.DataEdi(Dados[2]));
				// Rebuilding the tables reloads the rows of the group just written into
				// jCodGrupoL.
				AtualizaTabelas();
			}
		}
		catch (Exception ex) {
			// Problema ao consultar
			ex.printStackTrace();
			Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, new StringBuffer("Falha ao consultar dados!\n").append(ex.getMessage()).toString());
		}
		// Runs whatever the outcome, so the button labels always match the number field.
		ativaDesBotoes(jCodGrupoL.getText().trim());
	}

	/**
	 * Atualisa os dados na interface
	 */
	public void AtualizaTabelas() {

		// Atualiza a lista de contas para lançamentos
		DadosSB = Caixa.listaContasLancamentos("X", "N");

		// Saved because removing and re-adding the scroll panes can move the divider.
		int MedidaDivisor = jSplitLanc.getDividerLocation();

		// Atualiza a tabela do lançamento 1
		try {
	        // Removes the old scroll pane and nulls both it and the table so that the lazy getters
	        // below build new ones for the current number and type.
	        if (jScrollLanc1 != null) {
		        jPanelLanc1.remove(jScrollLanc1);
				jScrollLanc1.setVisible(false);
	            jScrollLanc1.removeAll();
        		jScrollLanc1 = null;
				jTableLanc1 = null;
	        }
			// getJScrollLanc1 calls getJTableLanc1, which queries the database again.
			jPanelLanc1.add(getJScrollLanc1(), BorderLayout.CENTER);
			jPanelLanc1.repaint();
			// validate lays out the new scroll pane; without it the panel can keep the old layout
			// until some later resize.
			jPanelLanc1.validate();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}

		// Atualiza a tabela do lançamento 2
		try {
	        if (jScrollLanc1 != null) {
		        // Table 2 is torn down and rebuilt the same way, after table 1, so the type combo
		        // has already been reset when table 2 reads it.
		        jPanelLanc2.remove(jScrollLanc2);
				jScrollLanc2.setVisible(false);
	            jScrollLanc2.removeAll();
	            jScrollLanc2 = null;
				jTableLanc2 = null;
	        }
			jPanelLanc2.add(getJScrollLanc2(), BorderLayout.CENTER);
			jPanelLanc2.repaint();
			jPanelLanc2.validate();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		// Mantem o divisor de tela no mesmo lugar
		jSplitLanc.setDividerLocation(MedidaDivisor);

		// Repaints after the saved divider position has been put back.
		jSplitLanc.repaint();
	}

	/**
	 * Ativa e desativa alguns botões se o objeto
	 * mantém dados ou não!
	 *
	 * @param Campo
	 *            O campo para verificação se é vazio!
	 *
	 */
	public void ativaDesBotoes(String Campo) {
		// An empty number labels Gravar "Gravar novo" with Alt+V; any text labels it "Alterar"
		// with Alt+A. Consultar and Excluir are enabled only while the text is not empty.
		if (Campo.equals("")) {
			jGravar.setText("Gravar novo");
			jGravar.setMnemonic(KeyEvent.VK_V);
		}
		else {
			jGravar.setText("Alterar");
			jGravar.setMnemonic(KeyEvent.VK_A);
		}
		// Ativa e desativa o botão consultar
		jConsultar.setEnabled(!Campo.equals(""));
		// Ativa e desativa o botão excluir
		jExcluir.setEnabled(!Campo.equals(""));
	}
	/**
	 * This method initializes jPanelOpera
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelOpera() {
        if (jPanelOpera == null) {
			jPanelOpera = new JPanel();
			// Null layout: the titled panel and the five buttons are placed in one row by their
			// bounds.
			jPanelOpera.setLayout(null);
			jPanelOpera.setPreferredSize(new Dimension(200, 110));
			jPanelOpera.add(getJPanel(), null);
			jPanelOpera.add(getGravar(), null);
			jPanelOpera.add(getConsultar(), null);
			jPanelOpera.add(getExcluir(), null);
			jPanelOpera.add(getJLimpar(), null);
			jPanelOpera.add(getJFechar(), null);
        }
		return jPanelOpera;
	}

	/**
	 * This method initializes jSplitLanc
	 *
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitLanc() {
		if (jSplitLanc == null) {
			jSplitLanc = new JSplitPane();
			jSplitLanc.setOrientation(JSplitPane.VERTICAL_SPLIT);
			// The top strip and table are built first, so jSBTipoLanc1 exists when getJTableLanc2
			// reads its index.
			jSplitLanc.setTopComponent(getJPanelLanc1());
			jSplitLanc.setBottomComponent(getJPanelLanc2());
			// Initial divider 180 pixels from the top; AtualizaTabelas keeps whatever position the
			// user has set.
			jSplitLanc.setDividerLocation(180);

		}
		return jSplitLanc;
	}

	/**
	 * This method initializes jScrollLanc1
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollLanc1() {
		if (jScrollLanc1 == null) {
			jScrollLanc1 = new JScrollPane();
			jScrollLanc1.setViewportView(getJTableLanc1());
		}
		return jScrollLanc1;
	}

	/**
	 * This method initializes jTableLanc1
	 *
	 * @return javax.swing.JTable
	 */
	private JTable getJTableLanc1() {

		// Seleciona os códigos para o tipo de lançamento
        String CodTipoLancam = "";
        // When table 1 is built, the combo is set to this index so that it matches the rows
        // loaded.
        int IdxTipoLancam = -1;
        // Only the simple type loads code 0 rows; any other index, including -1 from an empty
        // combo, loads code 1. A group saved under IDX_TIP_LANCAM_2 has its table-1 lines stored
        // as code 2, so on reload they appear in table 2 and the combo shows IDX_TIP_LANCAM_1.
        if (jSBTipoLanc1.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_0) {
    	    CodTipoLancam = Caixa.COD_TIP_LANCAM_0;
    	    IdxTipoLancam = Caixa.IDX_TIP_LANCAM_0;
	    }
        else {
    	    CodTipoLancam = Caixa.COD_TIP_LANCAM_1;
    	    IdxTipoLancam = Caixa.IDX_TIP_LANCAM_1;
	    }

        // Rows depend on the group number, the type code and the row-count text chosen in
        // jSBMinLanc1.
        Object[][] Dados = Caixa.listaLancamentos(jCodGrupoL.getText().trim(), CodTipoLancam, (String)getJSBMinLanc1().getSelectedItem());

		// A table is built only when rows come back and no table exists yet; with null rows the
		// method returns the current field, which after AtualizaTabelas is null, so the scroll
		// pane is left empty.
		if (Dados != null && jTableLanc1 == null) {
			// The model sums the value column into jSomaLanc1 as soon as it is created.
			ModeloTabela Modelo = new ModeloTabela(this, Dados, getJSomaLanc1());
			jTableLanc1 = new JTable(Modelo);
			jTableLanc1.setFillsViewportHeight(true);
			jTableLanc1.setRowHeight(22); // Altera a altura da linha
			// Define o tamanho adequado para o cabeçalho e dados na coluna
			defineDimensaoColuna(jTableLanc1);
			// Define o TextField na coluna
			defineTextFieldNumLancamento(jTableLanc1, jTableLanc1.getColumnModel().getColumn(0), "####0");
			// Column 0 (code) gets an integer pattern and column 2 (value) a two-decimal pattern;
			// column 3 gets a plain text editor and column 1, the account name, a combo filled
			// from DadosSB.
			defineTextFieldNumLancamento(jTableLanc1, jTableLanc1.getColumnModel().getColumn(2), "####0.00");
			defineTextFieldAlfLancamento(jTableLanc1, jTableLanc1.getColumnModel().getColumn(3));
			defineSBContaLancamento(jTableLanc1, jTableLanc1.getColumnModel().getColumn(1), DadosSB);

			jTableLanc1.setVisible(true);
			// Define a seleção do tipo de lançamento
	        if (jSBTipoLanc1.getItemCount() > 0) {
				// Setting the index fires the combo's item listener, which relabels and enables or
				// disables table 2.
				jSBTipoLanc1.setSelectedIndex(IdxTipoLancam);
				jSBTipoLanc1.repaint();
	        }
		}

		return jTableLanc1;
	}

	/**
	 * This method initializes jScrollLanc2
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollLanc2() {
		if (jScrollLanc2 == null) {
			jScrollLanc2 = new JScrollPane();
			jScrollLanc2.setViewportView(getJTableLanc2());
		}
		return jScrollLanc2;
	}

	/**
	 * This method initializes jTableLanc2
	 *
	 * @return javax.swing.JTable
	 */
	private JTable getJTableLanc2() {
		// Lista os lançamentos do segundo tipo
        Object[][] Dados = Caixa.listaLancamentos(jCodGrupoL.getText().trim(), Caixa.COD_TIP_LANCAM_2, (String)getJSBMinLanc2().getSelectedItem());

		// Table 2 always loads code 2 rows, whatever type is selected.
		if (Dados != null && jTableLanc2 == null) {
			ModeloTabela Modelo = new ModeloTabela(this, Dados, getJSomaLanc2());
			jTableLanc2 = new JTable(Modelo);
			jTableLanc2.setFillsViewportHeight(true);
			jTableLanc2.setRowHeight(22); // Altera a altura da linha
			// Define o tamanho adequado para o cabeçalho e dados na coluna
			defineDimensaoColuna(jTableLanc2);
			defineTextFieldNumLancamento(jTableLanc2, jTableLanc2.getColumnModel().getColumn(0), "####0");
			defineTextFieldNumLancamento(jTableLanc2, jTableLanc2.getColumnModel().getColumn(2), "####0.00");
			defineTextFieldAlfLancamento(jTableLanc2, jTableLanc2.getColumnModel().getColumn(3));
			defineSBContaLancamento(jTableLanc2, jTableLanc2.getColumnModel().getColumn(1), DadosSB);

			jTableLanc2.setVisible(true);
		    // The label matches the code 2 rows just loaded; the combo listener changes it when
		    // the user picks another type.
		    jTipoLanc2.setText(Caixa.TIP_LANCAM_2);
		    // Bloqueada no lançamento simples, como no jSBTipoLanc1
		    jTableLanc2.setEnabled(jSBTipoLanc1.getSelectedIndex() != Caixa.IDX_TIP_LANCAM_0);
		}
		return jTableLanc2;
	}

	/**
	 * This method initializes jPanelLanc1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelLanc1() {
        if (jPanelLanc1 == null) {
        	jPanelLanc1 = new JPanel();
        	jPanelLanc1.setLayout(new BorderLayout());
        	// The header strip is built before the scroll pane so that jSBTipoLanc1 exists when
        	// getJTableLanc1 reads it as a field.
        	jPanelLanc1.add(getJPanelOperaLanc1(), BorderLayout.NORTH);
        	jPanelLanc1.add(getJScrollLanc1(), BorderLayout.CENTER);
        }
		return jPanelLanc1;
	}

	/**
	 * This method initializes jPanelLanc2
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelLanc2() {
        if (jPanelLanc2 == null) {
        	jPanelLanc2 = new JPanel();
        	jPanelLanc2.setLayout(new BorderLayout());
        	// Likewise jTipoLanc2 must exist before getJTableLanc2 writes to it.
        	jPanelLanc2.add(getJPanelOperaLanc2(), BorderLayout.NORTH);
        	jPanelLanc2.add(getJScrollLanc2(), BorderLayout.CENTER);
        }
		return jPanelLanc2;
	}

	/**
	 * This method initializes jPanelOperaLanc1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelOperaLanc1() {
        if (jPanelOperaLanc1 == null) {
        	// Labels use fixed pixel positions inside a null-layout strip 25 pixels high.
        	jLabelMinLanc1 = new JLabel();
        	jLabelMinLanc1.setBounds(new Rectangle(290, 2, 45, 20));
        	jLabelMinLanc1.setText("Linhas:");
        	jLabelSomaLanc1 = new JLabel();
        	jLabelSomaLanc1.setText("Soma:");
        	jLabelSomaLanc1.setLocation(new Point(613, 2));
        	jLabelSomaLanc1.setSize(new Dimension(42, 20));
        	jLabelTipLanc1 = new JLabel();
        	jLabelTipLanc1.setBounds(new Rectangle(9, 2, 122, 20));
        	jLabelTipLanc1.setText("Tipo de lançamento:");
        	jPanelOperaLanc1 = new JPanel();
        	jPanelOperaLanc1.setLayout(null);
        	jPanelOperaLanc1.setPreferredSize(new Dimension(20, 25));
        	jPanelOperaLanc1.add(jLabelTipLanc1, null);
        	// The type combo sits at the same place as the read-only type field in the second
        	// strip.
        	jPanelOperaLanc1.add(getJSBTipoLanc1(), null);
        	jPanelOperaLanc1.add(jLabelSomaLanc1, null);
        	jPanelOperaLanc1.add(getJSomaLanc1(), null);
        	jPanelOperaLanc1.add(jLabelMinLanc1, null);
        	jPanelOperaLanc1.add(getJSBMinLanc1(), null);
        }
		return jPanelOperaLanc1;
	}

	/**
	 * This method initializes jPanelOperaLanc2
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelOperaLanc2() {
        if (jPanelOperaLanc2 == null) {
        	jLabelMinLanc2 = new JLabel();
        	jLabelMinLanc2.setBounds(new Rectangle(290, 2, 45, 20));
        	jLabelMinLanc2.setText("Linhas:");
        	jLabelSomaLanc2 = new JLabel();
        	jLabelSomaLanc2.setText("Soma:");
        	jLabelSomaLanc2.setLocation(new Point(613, 2));
        	jLabelSomaLanc2.setSize(new Dimension(42, 20));
        	jLabelTipLanc2 = new JLabel();
        	jLabelTipLanc2.setBounds(new Rectangle(9, 2, 122, 20));
        	jLabelTipLanc2.setText("Tipo de lançamento:");
        	jPanelOperaLanc2 = new JPanel();
        	jPanelOperaLanc2.setLayout(null);
        	jPanelOperaLanc2.setPreferredSize(new Dimension(20, 25));
        	jPanelOperaLanc2.add(jLabelTipLanc2, null);
        	// Table 2's strip shows a read-only type field instead of a combo, plus the difference
        	// label and field that ModeloTabela shows or hides.
        	jPanelOperaLanc2.add(getJTipoLanc2(), null);
        	jPanelOperaLanc2.add(jLabelSomaLanc2, null);
        	jPanelOperaLanc2.add(getJSomaLanc2(), null);
        	jPanelOperaLanc2.add(getJLabelCompara(), null);
        	jPanelOperaLanc2.add(getJCompara(), null);
        	jPanelOperaLanc2.add(jLabelMinLanc2, null);
        	jPanelOperaLanc2.add(getJSBMinLanc2(), null);
        }
		return jPanelOperaLanc2;
	}

	/**
	 * This method initializes jSBTipoLanc1
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJSBTipoLanc1() {
        if (jSBTipoLanc1 == null) {
        	jSBTipoLanc1 = new JComboBox();
        	jSBTipoLanc1.setLocation(new Point(135, 2));
        	jSBTipoLanc1.setSize(new Dimension(130, 20));
        	// Runs for both the deselect and the select event of a change; the body depends only
        	// on the new index, so the second run repeats the first.
        	jSBTipoLanc1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
			        // The table is not reloaded here: changing the type only relabels and enables
			        // or disables table 2, and a reload picks the type from the rows loaded.
			        if (jSBTipoLanc1 != null) {
				        if (jSBTipoLanc1.getItemCount() > 0) {
				        	// Altera o campo com o tipo do segundo lançamento
	                        if (jSBTipoLanc1.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_1) {
	        				    jTipoLanc2.setText(Caixa.TIP_LANCAM_2);
	        				    jTableLanc2.setEnabled(true);
	                        }
	                        else if (jSBTipoLanc1.getSelectedIndex() == Caixa.IDX_TIP_LANCAM_2) {
	        				    // The swapped type makes the second side show the first type's
	        				    // label.
	        				    jTipoLanc2.setText(Caixa.TIP_LANCAM_1);
	                            // Permite inclusão de lançamento na tabela
	        				    jTableLanc2.setEnabled(true);
	                        }
	                        else {
	                            // Bloqueia inclusão de lançamento na tabela
	        				    jTableLanc2.setEnabled(false);
	                        }
				        }
				    }
				}
			});
        }
		return jSBTipoLanc1;
	}

	/**
	 * This method initializes jTipoLanc2
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTipoLanc2() {
        if (jTipoLanc2 == null) {
			jTipoLanc2 = new JTextField();
			jTipoLanc2.setBounds(new Rectangle(135, 2, 130, 20));
			// Shows the second side's type only; the user changes it through jSBTipoLanc1.
			jTipoLanc2.setEditable(false);
        }
		return jTipoLanc2;
	}

	/**
	 * This method initializes jSomaLanc1
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJSomaLanc1() {
        if (jSomaLanc1 == null) {
			jSomaLanc1 = new JTextField();
			// Read only; ModeloTabela writes the formatted sum and switches the color between
			// match and mismatch.
			jSomaLanc1.setEditable(false);
			// Same position as jSomaLanc2, each inside its own header strip.
			jSomaLanc1.setLocation(new Point(656, 2));
			jSomaLanc1.setSize(new Dimension(113, 20));
			jSomaLanc1.setFont(FontIgualSomaL);
			jSomaLanc1.setForeground(CorIgualSomaL);
			jSomaLanc1.setHorizontalAlignment(JTextField.CENTER);
        }
		return jSomaLanc1;
	}

	/**
	 * This method initializes jSomaLanc2
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJSomaLanc2() {
        if (jSomaLanc2 == null) {
			jSomaLanc2 = new JTextField();
			// Read only, filled by table 2's model with the sum of its value column.
			jSomaLanc2.setEditable(false);
			jSomaLanc2.setLocation(new Point(656, 2));
			jSomaLanc2.setSize(new Dimension(113, 20));
			jSomaLanc2.setFont(FontIgualSomaL);
			jSomaLanc2.setForeground(CorIgualSomaL);
			jSomaLanc2.setHorizontalAlignment(JTextField.CENTER);
        }
		return jSomaLanc2;
	}

	/**
	 * Define a largura das colunas pelo maior entre o cabeçalho e o dado de exemplo
	 */
	private void defineDimensaoColuna (JTable Tabela) {

		TableColumn Coluna = null;
		Component Componente = null;
		int LarguraCabecalho = 0;
		int LarguraCelula = 0;

		// The cast requires the table to use ModeloTabela.
		ModeloTabela Modelo = (ModeloTabela) Tabela.getModel();
		Object[] DimensaoColuna = Modelo.DimensaoColuna;

		TableCellRenderer headerRenderer = Tabela.getTableHeader().getDefaultRenderer();

		// For each sample text, the width is the larger of the rendered header and the rendered
		// sample, e.g. the "Valor" header is narrower than "999.999.999,99", so the sample sets
		// that column's width.
		for (int i=0; i < DimensaoColuna.length; i++) {

			Coluna = Tabela.getColumnModel().getColumn(i);
			Componente = headerRenderer.getTableCellRendererComponent(null, Coluna.getHeaderValue(), false, false, 0, 0);
			LarguraCabecalho = Componente.getPreferredSize().width;
			// getColumnClass reads row 0, so every column of the first row must hold a non-null
			// value.
			Componente = Tabela.getDefaultRenderer(Modelo.getColumnClass(i)).getTableCellRendererComponent(Tabela, DimensaoColuna[i], false, false, 0, i);
			LarguraCelula = Componente.getPreferredSize().width;
			Coluna.setPreferredWidth(Math.max(LarguraCabecalho, LarguraCelula));
		}
	}

	/**
	 * Limpa a primeira coluna de todas as linhas da tabela
	 */
	public void limpaTabela(JTable Tabela) {
		// A null table is ignored.
		if (Tabela != null) {
        	for (int Linha = 0;Linha < Tabela.getRowCount();Linha++) {
	            // With ModeloTabela, writing "" to column 0 goes through setValueAt case 0 and
	            // blanks every cell of the row, then recomputes the sums.
	            Tabela.setValueAt("", Linha, 0);
	        }
		}
    }

	/**
	 * Coloca TextField nas colunas de números
	 */
	public void defineTextFieldNumLancamento(JTable Tabela, TableColumn Coluna, String Formato) {

		// Cria um TextField formatado e define o formato conforme variável Formato
		TextFieldNum = new JFormattedTextField(new DecimalFormat(Formato));
		// The pattern only shapes what the editor shows; DefaultCellEditor hands the model the
		// field's text as a String.
		TextFieldNum.setHorizontalAlignment(JTextField.CENTER);
		TextFieldNum.setFont(new Font("Dialog", Font.BOLD, 12));

		// Seleciona os dados do campo
		TextFieldNum.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// Selecting all on focus lets a new entry replace the old text.
				TextFieldNum.selectAll();
			}
		});

		// Installed per column, so each numeric column gets its own editor.
		Coluna.setCellEditor(new DefaultCellEditor(TextFieldNum));

		DefaultTableCellRenderer Define = new DefaultTableCellRenderer();
		// A plain renderer shows the stored text as it is.
		Coluna.setCellRenderer(Define);
	}
	/**
	 * Coloca TextField nas colunas de caracteres
	 */
	public void defineTextFieldAlfLancamento(JTable Tabela, TableColumn Coluna){

		// Editor for the description column; the model receives its text unchanged through the
		// default branch of setValueAt.
		TextFieldAlf = new JTextField();
		TextFieldAlf.setFont(new Font("Dialog", Font.BOLD, 12));

		// Seleciona os dados do campo
		TextFieldAlf.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				TextFieldAlf.selectAll();
			}
		});

		// Editing column 3 goes through the default branch of setValueAt with no checks.
		Coluna.setCellEditor(new DefaultCellEditor(TextFieldAlf));

		DefaultTableCellRenderer Define = new DefaultTableCellRenderer();
		Coluna.setCellRenderer(Define);
	}

	/**
	 * Coloca combo nas colunas de contas
	 */
	public void defineSBContaLancamento(JTable Tabela, TableColumn Coluna
			, Object[][] DadosSB){

		// The combo lists account display names; choosing one sends that name to setValueAt case
		// 1, which looks up the matching code.
		JComboBox SB = new JComboBox();
		SB.setMaximumRowCount(10);
		SB.setFont(new Font("Dialog", Font.PLAIN, 12));

		// Verifica se a lista consultada está vazia.
		if (DadosSB != null && DadosSB.length != 0) {

			// Obtem os dados nas tabelas
			for(int Linha=0; Linha<DadosSB.length;Linha++) {
				Object Conta = null;
				// Tratando a exceção da conversão
				try {
					// Column 3 is the name that setValueAt case 1 matches against.
					Conta = DadosSB[Linha][3];
				}
				catch (Exception e) {
					Conta = new StringBuffer("(Falha) - ").append(DadosSB[Linha][3].toString()).toString();
				}
				SB.addItem(Conta);
			}
		}
		else {
			SB.addItem("Não há nenhuma conta para lançamento registrada");
		}

		// The editor value is the selected item, so a selection fills both the name and, through
		// the model, the code.
		Coluna.setCellEditor(new DefaultCellEditor(SB));

		DefaultTableCellRenderer Define = new DefaultTableCellRenderer();
		// The tooltip is set on the renderer, so it shows when the pointer is over the cells.
		Define.setToolTipText("Selecione a conta para o lançamento");
		Coluna.setCellRenderer(Define);

	}

	/**
	 * Modelo de Tabela
	 */
	static class ModeloTabela extends AbstractTableModel {

		private static final long serialVersionUID = 1L;

		/**
		 * Sample cell texts, one per column, used only to size the columns.
		 */
		public final Object[] DimensaoColuna;        // Dimensão da coluna
		public        String[] Cabecalho;            // Cabeçalho da tabela
		/**
		 * The row array passed in, kept by reference: setValueAt writes into these same arrays.
		 */
		public        Object[][] Dados;              // Dados da consulta
		private       JTextField SomaLancam;         // Soma da coluna de valores dos lançamentos
	    /**
	     * Back reference to the frame, used to reach DEBUG, DadosSB, both sum fields, the
	     * difference field and the colors.
	     */
	    final ControleLancamentos controle;
/** 
 * Construtor
 */
		public ModeloTabela(ControleLancamentos controle, Object[][] RecebDados, JTextField jSomaLancam) {
		    this.controle = controle;
			// Four samples matching the four headers on the next line; getColumnCount uses the
			// header count.
			DimensaoColuna = new Object[]{"123456789","123456789012345678901234567890 - (9.99.99.9999)","999.999.999,99","123456789012345678901234567890123456789012345678901234567890"};
			Cabecalho = new String[]{"Conta","Nome da conta - (Classificação)","Valor","Descrição do lançamneto"};
			Dados = null;
			SomaLancam = null;
			Dados = RecebDados;
			SomaLancam = jSomaLancam;
			// The sum is computed at once, so the sum field shows a value before any edit; the
			// comparison at that point uses whatever the other sum field already holds.
			somaColunaComparaLancam(2, SomaLancam);
		}
/**
 * Retorna o número de colunas
 */
		public int getColumnCount() {
			// Always 4, from the header array.
			return Cabecalho.length;}
/**
 * Retorna o número de linhas
 */
		public int getRowCount() {
			// Requires a non-null row array.
			return Dados.length;}
/**
 * Retorna o nome da coluna
 */
		public String getColumnName(int Coluna) {
			return Cabecalho[Coluna];}
/**
 * Retorna o valor da linha/coluna
 */
		public Object getValueAt(int Linha, int Coluna) {
			return Dados[Linha][Coluna];}
/**
 * Verifica o tipo de classe de dados para para coluna
 */
		public Class getColumnClass(int Coluna) {
			// Takes the class from row 0, so an empty table or a null first cell makes this throw.
			return getValueAt(0, Coluna).getClass();}
/**
 * Indica permissão de alteração do valor do campo
 * @param Linha
 * @param Coluna
 */
		public boolean isCellEditable(int Linha, int Coluna) {
			// Bloqueia alteração apenas nas colunas acima da 10
			if (Coluna > 10) {
				return false;
			}
			return true;
		}
/**
 * Sempre retorna verdadeiro
 * @return boolean
 */
		public boolean fireTableRowsInserted() {
			// A no-argument method of its own, distinct from AbstractTableModel's two-argument
			// fireTableRowsInserted; it fires no event.
			return true;
		}
/**
 * Verifica o tipo de dados para coluna e soma o total de valores
 */
		public void somaColunaComparaLancam(int Coluna, JTextField SomaLancam) {

			// Inicializa o valor da soma
			float Soma =0;
	        // Realiza a soma da coluna de valores
			for (int LinhaSoma = 0; LinhaSoma < Dados.length; LinhaSoma++) {
				if (controle.DEBUG) {System.out.println(new StringBuffer("Somando linha ").append(LinhaSoma).append(": ").append(Dados[LinhaSoma][2]).toString());}
				// Null cells are skipped, as are texts that fail Caixa.validaDoubleX.
				if (Dados[LinhaSoma][2] != null) {
			        // Confere se dados digitados tem ponto ou vírgula para preparar para a validação
		            String ValorLanc = Caixa.trocaCaracterPara((String)Dados[LinhaSoma][2], ",", ".");
		            if (Caixa.validaDoubleX(ValorLanc)) {
						Soma = (float) (Soma + Double.parseDouble(ValorLanc));
					}
			}
			}
			// Written before the comparison, so the comparison below sees this table's new sum.
			SomaLancam.setText(Caixa.FormatN(Soma));

			// Testa se a soma1 é igual a soma2
			if (controle.getJSomaLanc2().getText().equals(controle.getJSomaLanc1().getText())) {
				controle.getJSomaLanc1().setForeground(controle.CorIgualSomaL);
				controle.getJSomaLanc2().setForeground(controle.CorIgualSomaL);
				controle.getJCompara().setForeground(controle.CorIgualSomaL);
				controle.getJCompara().setText("0,00");
				controle.getJLabelCompara().setVisible(false);
				controle.getJCompara().setVisible(false);
			}
			else {
				// On mismatch both sums and the difference turn red and the difference becomes
				// visible.
				controle.getJSomaLanc1().setForeground(controle.CorDiferSomaL);
				controle.getJSomaLanc2().setForeground(controle.CorDiferSomaL);
				controle.getJCompara().setForeground(controle.CorDiferSomaL);
				controle.getJLabelCompara().setVisible(true);
				controle.getJCompara().setVisible(true);

				// Converte valores para double
				String ValorCampo = "";
				double ValorCampo1 = 0;
				double ValorCampo2 = 0;

				// Calcula a diferença
				ValorCampo = controle.getJSomaLanc1().getText();
				ValorCampo = Caixa.trocaCaracterPara(ValorCampo, ",", ".");
	            if (Caixa.validaDoubleX(ValorCampo)) {
					ValorCampo1 = Double.parseDouble(ValorCampo);
				}
				ValorCampo = controle.getJSomaLanc2().getText();
				ValorCampo = Caixa.trocaCaracterPara(ValorCampo, ",", ".");
	            if (Caixa.validaDoubleX(ValorCampo)) {
					ValorCampo2 = Double.parseDouble(ValorCampo);
				}
				// Second sum minus first: if the fields read 100,00 and 80,00, the comma swap
				// gives 100.00 and 80.00 and the difference is 80 - 100 = -20.
				double DiferSomaL = ValorCampo2 - ValorCampo1;
				if (controle.DEBUG) {System.out.println(new StringBuffer("Diferença: ").append(DiferSomaL).append(" = ").append(ValorCampo1).append(" - ").append(ValorCampo2).toString());}
				controle.getJCompara().setText(Caixa.FormatN(DiferSomaL));
			}
		}

/**
 * Define valor na linha/coluna e recalcula a soma dos valores
 */
		public void setValueAt(Object Valor, int Linha, int Coluna) {

			// Set only by a successful account lookup or by the default branch; when false the
			// cell is not written, but the sums are still recomputed.
			boolean DadosOk = false;

			switch (Coluna) {

				case 0:      // CodConta
		    		// An empty code clears every cell of the row, including the value, so the row
		    		// drops out of the sum and Gravar skips it; any other code must equal column 0
		    		// of some DadosSB row.
		    		if (controle.DEBUG) {System.out.println("\nVerificando alteração na coluna 0 - CodConta");}
		    		// Verifica se o campo foi limpo ou teve um valor informado
					if (Valor.equals("")){
						// Each cleared cell fires its own update event so the table repaints the
						// whole row.
						for (int ColunaLimpa = 0;ColunaLimpa < Dados[Linha].length;ColunaLimpa++) {
							if (controle.DEBUG) {System.out.println(new StringBuffer("Limpando dados na coluna ").append(ColunaLimpa).append(": ").append(Dados[Linha][ColunaLimpa]).toString());}
					    	Dados[Linha][ColunaLimpa] = "";
					    	fireTableCellUpdated(Linha, ColunaLimpa);
			    		}
						DadosOk = false;
						break;
					}
					else {
			    		// Lista a conta para mostrar o nome no campo [Linha][1]
		    			for (int LinhaSB = 0; LinhaSB < controle.DadosSB.length; LinhaSB++) {
			    			// Localiza o código digitado na lista de contas
			    			if (controle.DadosSB[LinhaSB][0].equals(Valor)) {
				    			// Registra o nome da conta na célula [Linha][1]
			    				Object NomeConta = controle.DadosSB[LinhaSB][3];
			    				// On a match the account name is written to column 1 here, and the
			    				// code itself is written after the switch.
			    				if (controle.DEBUG) {System.out.println(new StringBuffer("Dado coluna 1: ").append(Dados[Linha][1]).append(" para: ").append(NomeConta).toString());}
				    			Dados[Linha][1] = NomeConta;
			    				fireTableCellUpdated(Linha, 1);
			    				DadosOk = true;
			    				break;
			    			}
			    		}

		    			//Confere se o código da conta não foi encontrado
			    		if (!DadosOk) {
						// Não atualiza a célula
					    	Caixa.ExecMenuP.Questao.showMsg(null, "Conta não cadastrada ou é conta agrupadora!");
			    			// An unknown code shows a message and leaves the cell with its
			    			// previous value.
			    			DadosOk = false;
			    		}
			    	}
					break;

				case 1:

		    		// Column 1 is set by the account combo; its text must equal column 3 of some
		    		// DadosSB row.
		    		if (controle.DEBUG) {System.out.println("\nVerificando alteração na coluna 1 - NomeConta");}

		    		// Localiza o nome digitado na coluna(1) na lista de contas
	    			for (int LinhaSB = 0; LinhaSB < controle.DadosSB.length; LinhaSB++) {
	    				if (controle.DadosSB[LinhaSB][3].equals(Valor)) {
			    			// Registra CodConta na célula [Linha][0]
		    				Object CodConta = controle.DadosSB[LinhaSB][0];
		    				if (controle.DEBUG) {System.out.println(new StringBuffer("Dado coluna 0: ").append(Dados[Linha][0]).append(" para: ").append(CodConta).toString());}
			    			// The matching code is written to column 0 here, and the name itself
			    			// after the switch.
			    			Dados[Linha][0] = CodConta;
		    				fireTableCellUpdated(Linha, 0);
		    				DadosOk = true;
		    				break;
	    				}
	    			}

	    			//Confere se o nome da conta não foi encontrado
		    		if (!DadosOk) {
				    	// An unmatched name, such as the notice item shown when no accounts exist,
				    	// changes nothing but the message.
				    	Caixa.ExecMenuP.Questao.showMsg(null, "Código da conta não encontrado na lista de contas para lancamentos!");
		    			DadosOk = false;
		    		}
		    		break;

		    	case 2:

		    		// A valid value is normalized through Caixa.FormatN, e.g. "12,5" becomes
		    		// "12.5" and is parsed as 12.5; invalid text falls through to the default
		    		// branch unchanged.
		    		if (controle.DEBUG) {System.out.println("\nVerificando alteração na coluna 2 - Valor");}

        			// Coloca a máscara no campo
        			if (Valor != null) {
						// Converte para float a célula
				        // Confere se dados digitados tem ponto ou vírgula para preparar para a validação
			            String ValorLanc = Caixa.trocaCaracterPara((String)Valor, ",", ".");
			            // Text that is not a valid float is still stored as typed; the sum ignores
			            // it and Gravar reports that line and skips it.
			            if (Caixa.validaFloatX(ValorLanc)) {
			            	Valor = Caixa.FormatN(Float.parseFloat(ValorLanc));
						}
		        	}
        			// Segue para o tratamento comum do default

		        default:

			    	// Reached by column 3 and by column 2 after its fall-through; the value is
			    	// stored without further checks.
			    	if (controle.DEBUG) {System.out.println(new StringBuffer("\n(Default) Verificando alteração na coluna ").append(Coluna).toString());}
	    			if (controle.DEBUG) {System.out.println(new StringBuffer("\nNovos dados: Valor da celula L").append(Linha).append(", C").append(Coluna).append( " = ").append(Dados[Linha][Coluna]).append( " para ").append(Valor).append(" (Instânciado como ").append(Valor.getClass()).append(")").toString());}

			    	// Atualiza a interface
					DadosOk = true;
					break;
		    }
			if (DadosOk) {
				// Grava a alteração
 				Dados[Linha][Coluna] = Valor;
				// Every edit, accepted or not, is followed by a sum recompute, which also
				// refreshes the mismatch colors and the difference field.
				fireTableCellUpdated(Linha, Coluna);
			}
			// Atualiza a soma dos valores para mostrar o alerta
			somaColunaComparaLancam(2, SomaLancam);
		}
	}

	/**
	 * This method initializes jCompara
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJCompara() {
        if (jCompara == null) {
			jCompara = new JTextField();
			// Placed left of the sum field in table 2's strip; somaColunaComparaLancam shows it
			// only when the sums differ.
			jCompara.setBounds(new Rectangle(506, 2, 98, 20));
			jCompara.setHorizontalAlignment(JTextField.CENTER);
			jCompara.setFont(FontIgualSomaL);
			jCompara.setForeground(CorIgualSomaL);
			jCompara.setEditable(false);
			jCompara.setVisible(true);
        }
		return jCompara;
	}

	/**
	 * This method initializes jLabelCompara
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabelCompara() {
        if (jLabelCompara == null) {
			jLabelCompara = new JLabel();
			jLabelCompara.setBounds(new Rectangle(445, 2, 60, 20));
			// Shown and hidden together with the difference field.
			jLabelCompara.setText("Diferença:");
        }
		return jLabelCompara;
	}

	/**
	 * This method initializes jSBMinLanc1
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJSBMinLanc1() {
        if (jSBMinLanc1 == null) {
			jSBMinLanc1 = new JComboBox();
			jSBMinLanc1.setBounds(new Rectangle(338, 2, 60, 20));
			jSBMinLanc1.setToolTipText("<html>Indica o número de linhas disponíveis para lançamentos<br><hr><b>(Para ativar é nescessário iniciar novo lançamento ou executar uma consulta)</b></html>");
			// The option texts are passed as they are to Caixa.listaLancamentos when table 1 is
			// built.
			jSBMinLanc1.addItem("03");
			jSBMinLanc1.addItem("06");
			jSBMinLanc1.addItem("10");
			jSBMinLanc1.addItem("15");
			jSBMinLanc1.addItem("20");
			jSBMinLanc1.addItem("100");
			// The starting choice comes from Caixa.IDX_MIN_LANCAM_1, so that constant must be a
			// valid index among the six options.
			jSBMinLanc1.setSelectedIndex(Caixa.IDX_MIN_LANCAM_1);
			// The listener does nothing; a new choice takes effect only when the tables are
			// rebuilt by "Inicia novo" or by a query, as the tooltip says.
			jSBMinLanc1.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
				}
			});
        }
		return jSBMinLanc1;
	}

	/**
	 * This method initializes jSBMinLanc2
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJSBMinLanc2() {
        if (jSBMinLanc2 == null) {
			jSBMinLanc2 = new JComboBox();
			jSBMinLanc2.setBounds(new Rectangle(338, 2, 60, 20));
			jSBMinLanc2.setToolTipText("<html>Indica o número de linhas disponíveis para lançamentos<br><hr><b>(Para ativar é nescessário iniciar novo lançamento ou executar uma consulta)</b></html>");
			jSBMinLanc2.addItem("03");
			jSBMinLanc2.addItem("06");
			jSBMinLanc2.addItem("10");
			jSBMinLanc2.addItem("15");
			jSBMinLanc2.addItem("20");
			jSBMinLanc2.addItem("100");
			// Same options as jSBMinLanc1; read only when table 2 is rebuilt.
			jSBMinLanc2.setSelectedIndex(Caixa.IDX_MIN_LANCAM_2);
        }
		return jSBMinLanc2;
	}

}
