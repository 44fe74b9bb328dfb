/*
 * Provides an internal window for creating, editing, deleting and browsing rows of the USUARIOS
 * table, where each row holds a numeric code, a name, a note, an encoded password and four S/N
 * permission flags. Every component is built once by a lazy getter and placed by absolute bounds,
 * and the constructor runs that whole build. The user's code typed in jCodUsuar drives everything:
 * Consultar and the four navigation buttons load a row into the fields, and Gravar decides between
 * UPDATE and INSERT by first checking whether that code exists. SenhaConsultada carries the stored
 * password from a lookup to a later save, and ativaDesBotoes enables the three data buttons only
 * while the code field has text.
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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.TitledBorder;

public class ControleUsuarios extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabelCodUsuar = null;
	/**
	 * Left package-visible, unlike the other components, so code elsewhere in solratia.caixa can
	 * reach the code field and the Consultar button.
	 */
	JTextField jCodUsuar = null;
	private JLabel jLabelNomeUsuar = null;
	private JTextField jNomeUsuar = null;
	private JLabel jLabelSenhaUsuar = null;
	private JPasswordField jSenhaUsuar = null;
	/**
	 * Written only by Consultar and compared in Gravar, so that a password loaded from the table
	 * is not encoded a second time when the row is saved unchanged.
	 */
	private String SenhaConsultada = null; // Senha do usuário consultado, já codificada
	private JLabel jLabelObsUsuar = null;
	private JTextField jObsUsuar = null;
	private JCheckBox jCBAlterarSenha = null;
	private JCheckBox jCBFinanceiro = null;
	private JCheckBox jCBLancamento = null;
	private JCheckBox jCBConsulta = null;
	private JCheckBox jCBAdm = null;
	private JButton jGravar = null;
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
	
	/**
	 * Builds the whole component tree right away, so every field used by the listeners and by
	 * ativaDesBotoes is non-null once construction returns.
	 */
	public ControleUsuarios() {
		super();
		initialize();
	}
	
	private void initialize() {
		// The window has a fixed size and cannot be resized, because every child is placed by
		// hard-coded bounds that would not adapt.
		this.setBounds(new Rectangle(10, 10, 617, 284));
		this.setClosable(true);
		this.setMaximizable(false);
		this.setResizable(false);
		this.setTitle("Controle de usuários do sistema");
		this.setContentPane(getJContentPane());
	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each component's setBounds alone decides where it sits. The data
			// panel is added first, which creates jCodUsuar and its listeners before the buttons
			// they enable exist; no event can fire until the window is shown.
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel());
			jContentPane.add(getGravar());
			jContentPane.add(getConsultar());
			jContentPane.add(getExcluir());
			jContentPane.add(getJLimpar());
			jContentPane.add(getJFechar());
		}
		return jContentPane;
	}
	
	private JLabel getLabelCodUsuar() {
		if (jLabelCodUsuar == null) {
			jLabelCodUsuar = new JLabel();
			jLabelCodUsuar.setText("Código do usuário:");
			jLabelCodUsuar.setBounds(new Rectangle(14, 26, 110, 30));
		}
		return jLabelCodUsuar;
	}
	
	private JTextField getCodUsuar() {
		if (jCodUsuar == null) {
			jCodUsuar = new JTextField();
			// Under the null layout the bounds decide the width, and setColumns does not cap how
			// many characters can be typed.
			jCodUsuar.setColumns(10);
			jCodUsuar.setBounds(new Rectangle(124, 26, 60, 30));
			jCodUsuar.setHorizontalAlignment(JTextField.CENTER);
			jCodUsuar.addKeyListener(new KeyAdapter() {  
				// Runs on release, so the text already includes the key just typed and the buttons
				// follow every edit, deletion included.
				public void keyReleased(KeyEvent e) {  
					ativaDesBotoes(jCodUsuar.getText().trim());
				}
				public void keyTyped(KeyEvent e) {
					// Enter reuses the Consultar button's handler. When the field is empty that
					// button is disabled, so the click fires no action.
					if (e.getKeyChar() == KeyEvent.VK_ENTER) {
						jConsultar.doClick(); //Executa ação de consultar
					}
				}  
			});
			jCodUsuar.addFocusListener(new FocusAdapter() { 
				// Re-checks the buttons on every focus change, so changes made to the text by
				// code, such as Limpar clearing it, are picked up once focus moves.
				public void focusGained(FocusEvent e) {  
					ativaDesBotoes(jCodUsuar.getText().trim());
				}  				
				public void focusLost(FocusEvent e) {  
					ativaDesBotoes(jCodUsuar.getText().trim());
				}
			});
		}
		return jCodUsuar;
	}
	
	private JLabel getLabelNomeUsuar() {
		if (jLabelNomeUsuar == null) {
			jLabelNomeUsuar = new JLabel();
			jLabelNomeUsuar.setText("Nome do usuário:");
			jLabelNomeUsuar.setBounds(new Rectangle(14, 60, 110, 30));
		}
		return jLabelNomeUsuar;
	}
	
	private JTextField getNomeUsuar() {
		if (jNomeUsuar == null) {
			jNomeUsuar = new JTextField();
			jNomeUsuar.setColumns(60);
			jNomeUsuar.setBounds(new Rectangle(124, 60, 300, 30));
		}
		return jNomeUsuar;
	}
	
	private JLabel getLabelSenhaUsuar() {
		if (jLabelSenhaUsuar == null) {
			jLabelSenhaUsuar = new JLabel();
			jLabelSenhaUsuar.setText("Senha de acesso:");
			jLabelSenhaUsuar.setBounds(new Rectangle(14, 94, 110, 30));
		}
		return jLabelSenhaUsuar;
	}
	
	private JPasswordField getSenhaUsuar() {
		if (jSenhaUsuar == null) {
			jSenhaUsuar = new JPasswordField();
			jSenhaUsuar.setColumns(40);
			jSenhaUsuar.setBounds(new Rectangle(124, 94, 180, 30));
		}
		return jSenhaUsuar;
	}
	
	/**
	 * Read only when an existing code is updated; a new row always stores the password whatever
	 * this box says.
	 */
	private JCheckBox getCBAlterarSenha() {
		if (jCBAlterarSenha == null) {
			jCBAlterarSenha = new JCheckBox();
			jCBAlterarSenha.setText("Alterar senha");
			jCBAlterarSenha.setMnemonic(KeyEvent.VK_H);
			jCBAlterarSenha.setBounds(new Rectangle(314, 94, 104, 30));
			jCBAlterarSenha.setSelected(false);
		}
		return jCBAlterarSenha;
	}
	
	private JLabel getLabelObsUsuar() {
		if (jLabelObsUsuar == null) {
			jLabelObsUsuar = new JLabel();
			jLabelObsUsuar.setText("Obs:");
			jLabelObsUsuar.setBounds(new Rectangle(15, 128, 30, 30));
		}
		return jLabelObsUsuar;
	}
	
	private JTextField getObsUsuar() {
		if (jObsUsuar == null) {
			jObsUsuar = new JTextField();
			jObsUsuar.setColumns(100);
			jObsUsuar.setBounds(new Rectangle(46, 128, 526, 30));
		}
		return jObsUsuar;
	}
	
	/**
	 * Each of the four permission boxes becomes an S (checked) or N (unchecked) value in its own
	 * column when saving, and Consultar checks it only for an exact S.
	 */
	private JCheckBox getCBFinanceiro() {
		if (jCBFinanceiro == null) {
			jCBFinanceiro = new JCheckBox();
			jCBFinanceiro.setText("Financeiro");
			jCBFinanceiro.setMnemonic(KeyEvent.VK_F);
			jCBFinanceiro.setBounds(new Rectangle(15, 162, 120, 20));
			jCBFinanceiro.setSelected(false);
		}
		return jCBFinanceiro;
	}
	
	private JCheckBox getCBLancamento() {
		if (jCBLancamento == null) {
			jCBLancamento = new JCheckBox();
			jCBLancamento.setText("Lançamento");
			jCBLancamento.setMnemonic(KeyEvent.VK_N);
			jCBLancamento.setHorizontalAlignment(JCheckBox.CENTER);
			jCBLancamento.setBounds(new Rectangle(160, 162, 120, 20));
			jCBLancamento.setSelected(false);
		}
		return jCBLancamento;
	}
	
	private JCheckBox getCBConsulta() {
		if (jCBConsulta == null) {
			jCBConsulta = new JCheckBox();
			jCBConsulta.setText("Consulta");
			jCBConsulta.setMnemonic(KeyEvent.VK_C);
			jCBConsulta.setHorizontalAlignment(JCheckBox.CENTER);
			jCBConsulta.setBounds(new Rectangle(305, 162, 120, 20));
			jCBConsulta.setSelected(false);
		}
		return jCBConsulta;
	}
	
	private JCheckBox getCBAdm() {
		if (jCBAdm == null) {
			jCBAdm = new JCheckBox();
			jCBAdm.setText("Administrador");
			jCBAdm.setMnemonic(KeyEvent.VK_T);
			jCBAdm.setHorizontalAlignment(JCheckBox.RIGHT);
			jCBAdm.setBounds(new Rectangle(450, 162, 120, 20));
			jCBAdm.setSelected(false);
		}
		return jCBAdm;
	}
	
	private JButton getGravar() {
		if (jGravar == null) {
			jGravar = new JButton();
			jGravar.setBounds(new Rectangle(10, 209, 106, 30));
			jGravar.setText("Gravar");
			// Starts disabled until ativaDesBotoes sees a code typed.
			jGravar.setEnabled(false);
			jGravar.setMnemonic(KeyEvent.VK_G);
			jGravar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { //Validar os dados digitados
					boolean DadosOk = true;
					// Selects the code and gives it focus first, so a failed code check leaves the
					// bad value ready to be retyped; the name and password checks move focus to
					// their own field instead.
					jCodUsuar.selectAll();
					jCodUsuar.requestFocus();
					// Checks run in order of code, then name, then password, and the first failure
					// shows its message and stops the save.
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						DadosOk = false;
						return;
					}
					if (jNomeUsuar.getText().trim().equals("")) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Nome do usuário inválido!");
						jNomeUsuar.requestFocus();
						DadosOk = false;
						return;
					}
					if (jSenhaUsuar.getPassword().length == 0) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Senha do usuário inválida!");
						jSenhaUsuar.requestFocus();
						DadosOk = false;
						return;
					}

					if (DadosOk) { //Tudo ok entao faz a gravação dos dados
						// For example, checking only Financeiro and Administrador gives the values
						// S, N, N, S for the four permission columns.
						String Financeiro = "N";
						String Lancamento = "N";
						String Consulta = "N";
						String Adm  = "N";
						if (jCBFinanceiro.isSelected()) {Financeiro = "S";}
						if (jCBLancamento.isSelected()) {Lancamento = "S";}
						if (jCBConsulta.isSelected()) {Consulta = "S";}
						if (jCBAdm.isSelected()) {Adm = "S";}
						//Prepara o SQL para localizar o codigo digitado
						String Sql = new StringBuffer("SELECT COD_USUAR FROM ")
						.append("USUARIOS WHERE COD_USUAR = ").append(jCodUsuar.getText().trim()).toString();
						String Mensagem = "";
						String[] Dados = new String[2];
						try {
							// A password equal to the one last loaded by Consultar is already
							// encoded and is stored as is; any other text, including a retyped
							// password, goes through Caixa.geraCodigo first.
							String SenhaUsuar = new String(jSenhaUsuar.getPassword());
							if (!SenhaUsuar.equals(SenhaConsultada)) { //A senha consultada já está codificada
								SenhaUsuar = Caixa.geraCodigo(SenhaUsuar); //Codifica a senha
							}
							// The lookup result picks the statement: a found code builds an
							// UPDATE, a missing one builds an INSERT, each with its own
							// confirmation text.
							if (Caixa.lerTabela(Sql, 1, Dados)) { //Achou codigo
								//Faz o update dos dados
								String UpdateSenha = "";
								// When the box is unchecked this clause stays empty, so the UPDATE
								// leaves SENHA_USUAR untouched even if a new password was typed.
								if (jCBAlterarSenha.isSelected()) {
									UpdateSenha = new StringBuffer("SENHA_USUAR = '")
									.append(SenhaUsuar).append("', ").toString();
								}
								// Text fields have each apostrophe doubled to stay inside the
								// quoted literal, so a name such as O'Neil is written as O''Neil;
								// the code is appended unquoted as a number.
								Sql = new StringBuffer("UPDATE USUARIOS SET NOME_USUAR = '")
								.append(jNomeUsuar.getText().trim().replace("'", "''")).append("', ")
								.append("FINANCEIRO_USUAR = '").append(Financeiro).append("', ")
								.append("LANCAMENTO_USUAR = '").append(Lancamento).append("', ")
								.append("CONSULTA_USUAR = '").append(Consulta).append("', ")
								.append("ADMINISTRADOR_USUAR = '").append(Adm).append("', ")
								.append(UpdateSenha)
								.append("OBS_USUAR = '").append(jObsUsuar.getText().trim().replace("'", "''")).append("' ")
								.append("WHERE (COD_USUAR = ").append(jCodUsuar.getText().trim()).append(" );").toString();
								Mensagem = "Código já cadastrado! \n\nConfirma alteração?";
							}									
							else { //Nao achou codigo
								//Faz o insert dos dados
								Sql = new StringBuffer("INSERT INTO USUARIOS (COD_USUAR, NOME_USUAR, ")
								.append("FINANCEIRO_USUAR, LANCAMENTO_USUAR, CONSULTA_USUAR, ADMINISTRADOR_USUAR, ")
								.append("OBS_USUAR, SENHA_USUAR) VALUES ( ")
								.append(jCodUsuar.getText().trim()).append(", '")
								.append(jNomeUsuar.getText().trim().replace("'", "''")).append("', '")
								.append(Financeiro).append("', '")
								.append(Lancamento).append("', '")
								.append(Consulta).append("', '")
								.append(Adm).append("', '")	
								.append(jObsUsuar.getText().trim().replace("'", "''")).append("', '")
								.append(SenhaUsuar).append("' );").toString();
								Mensagem = "Código não cadastrado! \n\nConfirma inclusão de novo código?";
							}
							try {
								// JOptionPane.OK_OPTION and YES_OPTION share the value 0, so
								// answering Yes runs the statement and No or closing the dialog
								// does nothing.
								if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP, Mensagem, JOptionPane.YES_NO_OPTION) == JOptionPane.OK_OPTION) { //Abriu mensagem de confirmação
									Caixa.executaSql(Sql);
								}	
							}	
							catch (Exception ex) {
								// The failing statement is printed to standard output before the
								// generic message, which is the only place its text appears.
								System.out.println(Sql);
								Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao gravar dados");
							}
						}
						catch (Exception ex) {
							// Reached when the existence lookup or password encoding throws;
							// nothing has been written at that point.
							System.out.println(Sql);
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao ler tabela");
						}
					}
				}
			});
		}
		return jGravar;
	}
	
	private JButton getConsultar() {
		if (jConsultar == null) {
			jConsultar = new JButton();
			jConsultar.setBounds(new Rectangle(130, 209, 106, 30));
			jConsultar.setText("Consultar");
			// Enabled later by ativaDesBotoes once the code field has text.
			jConsultar.setEnabled(false);
			jConsultar.setMnemonic(KeyEvent.VK_U);
			jConsultar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { 
					jCodUsuar.selectAll();
					jCodUsuar.requestFocus();
					// Unlike the navigation buttons, an empty code is not turned into 0 here, so
					// it is rejected by this check.
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						return;
					}
	                // Mode A asks for the exact code and is the only mode that reports a missing
	                // row.
	                Consultar('A', jCodUsuar.getText().trim());

				}
			});
		}
		return jConsultar;
	}
	
	private JButton getExcluir() {
		if (jExcluir == null) {
			jExcluir = new JButton();
			jExcluir.setBounds(new Rectangle(250, 209, 106, 30));
			jExcluir.setText("Excluir");
			jExcluir.setEnabled(false);
			jExcluir.setMnemonic(KeyEvent.VK_X);
			jExcluir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Needs only a valid code; the other fields are ignored when deleting.
					boolean DadosOk = true;
					jCodUsuar.selectAll();
					jCodUsuar.requestFocus();
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						DadosOk = false;
						return;
					}
					//Confirmou dados de entrada
					if (DadosOk) { //Ok então faz a exclusão dos dados
						//Prepara o SQL para localizar o codigo digitado
						String Sql = new StringBuffer("SELECT COD_USUAR FROM ")
						.append("USUARIOS WHERE COD_USUAR = ").append(jCodUsuar.getText().trim()).toString();
						String[] Dados = new String[2];
						try {
							// Checks that the row exists first so the user gets a specific message
							// instead of a DELETE that removes nothing.
							if (!Caixa.lerTabela(Sql, 1, Dados)) { //Nao achou codigo
								Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código não cadastrado!");
							}	
							else { //Achou codigo
								try {
									//Faz a exclusao
									Sql = new StringBuffer("DELETE FROM USUARIOS WHERE COD_USUAR = ")
									.append(jCodUsuar.getText().trim()).toString();
									// The DELETE runs only after the user confirms, using the same
									// Yes equals OK_OPTION rule as saving.
									if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP, "Confirma exclusão?", JOptionPane.YES_NO_OPTION) == JOptionPane.OK_OPTION) { //Abriu mensagem de confirmação
										Caixa.executaSql(Sql);
									}											
								}
								catch (Exception ex) {
									System.out.println(Sql);
									Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao excluir dados");
								}
							}
						}
						catch (Exception ex) {
							System.out.println(Sql);
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao ler tabela");
						}
					}
				}
			});
		}
		return jExcluir;
	}
	
	private JButton getJLimpar() {
		if (jLimpar == null) {
			jLimpar = new JButton();
			jLimpar.setBounds(new Rectangle(370, 209, 106, 30));
			jLimpar.setMnemonic(KeyEvent.VK_P);
			jLimpar.setText("Limpar");
			jLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The helpers receive the data panel, so they act on the fields inside it and
					// not on the buttons on the content pane.
					Caixa.LimpaTextField(jPanel); //Recebe referencia ao jPanel que tem dentro um JTextField
					Caixa.LimpaCheckBox(jPanel); //Recebe referencia ao jPanel que tem dentro um JCheckBox
					// Moving focus back to the code field fires its focusGained, which runs
					// ativaDesBotoes on the cleared text and disables the three data buttons.
					jCodUsuar.requestFocus();				}
			});
		}
		return jLimpar;
	}
	
	private JButton getJFechar() {
		if (jFechar == null) {
			jFechar = new JButton();
			jFechar.setBounds(new Rectangle(490, 209, 106, 30));
			jFechar.setText("Fechar");
			jFechar.setMnemonic(KeyEvent.VK_E);
			jFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Disposing removes the internal frame; a new ControleUsuarios must be built
					// to open it again.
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
		// Groups every data field, the four permission boxes and the navigation toolbar under one
		// titled border, separate from the action buttons along the bottom of the content pane.
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(10, 11, 585, 192));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Dados do usuário", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.add(getLabelCodUsuar(), null);
			jPanel.add(getCodUsuar(), null);
			jPanel.add(getLabelNomeUsuar(), null);
			jPanel.add(getNomeUsuar(), null);
			jPanel.add(getLabelSenhaUsuar(), null);
			jPanel.add(getSenhaUsuar(), null);
			jPanel.add(getCBAlterarSenha(), null);
			jPanel.add(getLabelObsUsuar(), null);
			jPanel.add(getObsUsuar(), null);
			jPanel.add(getCBFinanceiro(), null);
			jPanel.add(getCBLancamento(), null);
			jPanel.add(getCBConsulta(), null);
			jPanel.add(getCBAdm(), null);
			// The toolbar sits at x=188, just right of the code field, which ends at 124+60=184.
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
			jTBNavDados.setBounds(new Rectangle(188, 26, 97, 30));
			// Not floatable, so the navigation buttons cannot be dragged out of their fixed spot
			// beside the code field.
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
		if (jBInicio == null) {
			jBInicio = new JButton();
			jBInicio.setBorder(null);
			jBInicio.setToolTipText("Início");
			// Icons are loaded from the classpath under /Imagens, so those image files must ship
			// with the classes.
			jBInicio.setIcon(new ImageIcon(getClass().getResource("/Imagens/Inicio.png")));
			jBInicio.addActionListener(new ActionListener() {  
				public void actionPerformed(ActionEvent e) {
					// An empty code is treated as 0 so navigation can start from nothing: Próximo
					// from 0 finds the lowest positive code, while Anterior from 0 finds no row
					// and leaves the fields as they are.
					if (jCodUsuar.getText().trim().equals("")) {
						jCodUsuar.setText("0");
					}
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						return;
					}
	                // Início ignores the typed value in the query, but the value is still checked
	                // here and can block the jump with an error.
	                Consultar('I', jCodUsuar.getText().trim());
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
					if (jCodUsuar.getText().trim().equals("")) {
						jCodUsuar.setText("0");
					}
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						return;
					}
	                // Steps to the nearest lower code; at the lowest code no row matches and the
	                // form stays unchanged without a message.
	                Consultar('<', jCodUsuar.getText().trim());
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
					if (jCodUsuar.getText().trim().equals("")) {
						jCodUsuar.setText("0");
					}
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						return;
					}
	                // Steps to the nearest higher code; past the highest code no row matches and
	                // nothing changes.
	                Consultar('>', jCodUsuar.getText().trim());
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
					if (jCodUsuar.getText().trim().equals("")) {
						jCodUsuar.setText("0");
					}
					if (!Caixa.validaNumeroX(jCodUsuar.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código inválido para usuário!");
						return;
					}
	                // Final ignores the typed value in the query but still needs it to pass
	                // validation.
	                Consultar('F', jCodUsuar.getText().trim());
				}
			});
		}
		return jBFinal;
	}
	
	public void Consultar(char Ler, String Codigo) {
		// Every mode keeps COD_USUAR > 0, so rows with a zero or negative code are never loaded;
		// FIRST 1 limits the result to one row.
		String Sql = "SELECT FIRST 1 COD_USUAR, NOME_USUAR, OBS_USUAR, SENHA_USUAR, "
        + "FINANCEIRO_USUAR, LANCAMENTO_USUAR, CONSULTA_USUAR, ADMINISTRADOR_USUAR FROM USUARIOS WHERE COD_USUAR > 0 ";
		
		switch (Ler) {
        	case 'A': 
        		Sql = new StringBuffer(Sql).append("AND COD_USUAR = ")
        		.append(Codigo).toString();
        		break;
        	// With codes 3, 5 and 9 and Codigo 5, the subquery yields MIN of {9} = 9, so row 9 is
        	// loaded.
        	case '>':
        		Sql = new StringBuffer(Sql).append("AND COD_USUAR = (SELECT MIN(COD_USUAR) FROM USUARIOS " 
        		+ "WHERE COD_USUAR > ").append(Codigo).append(");").toString();
        		break;
        	// With codes 3, 5 and 9 and Codigo 5, the subquery yields MAX of {3} = 3; from Codigo
        	// 3 it finds no positive code and no row comes back.
        	case '<':
        		Sql = new StringBuffer(Sql).append("AND COD_USUAR = (SELECT MAX(COD_USUAR) FROM USUARIOS " 
        		+ "WHERE COD_USUAR < ").append(Codigo).append(");").toString();
        		break;
        	case 'I':
        		Sql = new StringBuffer(Sql).append("AND COD_USUAR = (SELECT MIN(COD_USUAR) FROM USUARIOS " 
        		+ "WHERE COD_USUAR > 0 );").toString();
        		break;
			case 'F':
				Sql = new StringBuffer(Sql).append("AND COD_USUAR = (SELECT MAX(COD_USUAR) FROM USUARIOS " 
				+ "WHERE COD_USUAR > 0 );").toString();
				break;				
		}
		// Eight columns are requested and read from Dados[1] to Dados[8] in SELECT order, so the
		// array needs nine slots and slot 0 is not read here.
		String[] Dados = new String[9];
		try {
			if (!Caixa.lerTabela(Sql, 8, Dados)) { //Nao achou codigo
				// Navigation modes fail silently at the ends of the table; only the exact lookup
				// tells the user the code is missing.
				if (Ler == 'A') {
					Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Código não cadastrado!");
				}
			}	
			else { //Achou codigo
				// The code field is overwritten with the code found, so navigating moves the typed
				// value to the new row's code.
				jCodUsuar.setText(Dados[1]);
				jNomeUsuar.setText(Dados[2]);
				jObsUsuar.setText(Dados[3]);
				// The password field receives the stored encoded value, and SenhaConsultada keeps
				// the same text so Gravar can tell it was not retyped.
				jSenhaUsuar.setText(Dados[4]);
				SenhaConsultada = Dados[4];
				// Only an exact S checks a box; N or any other value clears it.
				if (Dados[5].equals("S")) {jCBFinanceiro.setSelected(true);}
				else {jCBFinanceiro.setSelected(false);}
				if (Dados[6].equals("S")) {jCBLancamento.setSelected(true);}
				else {jCBLancamento.setSelected(false);}
				if (Dados[7].equals("S")) {jCBConsulta.setSelected(true);}
				else {jCBConsulta.setSelected(false);}
				if (Dados[8].equals("S")) {jCBAdm.setSelected(true);}
				else {jCBAdm.setSelected(false);}
			}
		}
		catch (Exception ex) {
			// Prints the query that failed, then shows a generic message; the fields keep whatever
			// they held before.
			System.out.println(Sql);
			Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao consultar dados");
		}
		// Runs on every outcome, so the buttons match the code field whether a row was found,
		// missing, or the query failed.
		ativaDesBotoes(jCodUsuar.getText().trim()); //Para verificar se esta sem o codigo
	}
	
	/**
	 * The three data buttons share one rule: enabled exactly when the trimmed code text is
	 * non-empty. All three fields must already exist, which the constructor ensures.
	 */
	public void ativaDesBotoes(String Campo) {
		jGravar.setEnabled(!(Campo.equals("")));
		jConsultar.setEnabled(!(Campo.equals("")));
		jExcluir.setEnabled(!(Campo.equals("")));
	}
	
}
