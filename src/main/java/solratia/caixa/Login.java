package solratia.caixa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Login extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabelCodAcesso = null;
	public  JPasswordField jCodAcesso = null;
	private JLabel jLabelCodCaixa = null;
	public  JTextField jCodCaixa = null;
	JButton jEntrar = null;
	private JButton jSair = null;
	private JPanel jPanel = null;

	/**
	 * This is the constructor
	 */
	public Login(int Largura, int Altura) {
		super();
		initialize(Largura, Altura);
	}

	// /////////////////////////////////////////////////////////////////////////
	// private void initialize()
	// /////////////////////////////////////////////////////////////////////////
	private void initialize(int Largura, int Altura) {
        this.setSize(456, 194);
        this.setLocation((Largura-this.getWidth()) / 2,
        		         (Altura-this.getHeight()) / 2);
        this.setTitle("Login do usuário");
        this.setModal(false);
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
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel());
			jContentPane.add(getEntrar(), null);
			jContentPane.add(getSair(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jLabelCodAcesso
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelCodAcesso() {
		if (jLabelCodAcesso == null) {
			jLabelCodAcesso = new JLabel();
			jLabelCodAcesso.setText("Código de acesso:");
			jLabelCodAcesso.setBounds(new Rectangle(12, 15, 112, 30));
		}
		return jLabelCodAcesso;
	}

	/**
	 * This method initializes jCodAcesso
	 * 
	 * @return javax.swing.JPasswordField
	 */
	private JPasswordField getCodAcesso() {
		if (jCodAcesso == null) {
			jCodAcesso = new JPasswordField();
			jCodAcesso.setColumns(30);
			jCodAcesso.setBounds(new Rectangle(128, 15, 281, 30));
			jCodAcesso.setToolTipText("Digite seu código usuário combinado com a senha (CCCSenha)");
			jCodAcesso.addKeyListener( new TeclaAcesso(this));    // detecta quando o texto foi redigitado e verifica se está vazio para liberar o botão entrar
			jCodAcesso.addFocusListener( new FocoAcesso(this)); // Verifica se o foco abandou o controle para inactivar o botão entrar
		}
		return jCodAcesso;
	}

	/**
	 * This method initializes jLabelCodCaixa
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getLabelCodCaixa() {
		if (jLabelCodCaixa == null) {
			jLabelCodCaixa = new JLabel();
			jLabelCodCaixa.setText("Código do caixa:");
			jLabelCodCaixa.setBounds(new Rectangle(12, 50, 112, 30));
		}
		return jLabelCodCaixa;
	}

	/**
	 * This method initializes jCodCaixa
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getCodCaixa() {
		if (jCodCaixa == null) {
			jCodCaixa = new JTextField();
			jCodCaixa.setHorizontalAlignment(JTextField.CENTER);
			jCodCaixa.setColumns(30);
			jCodCaixa.setToolTipText("Digite o código do caixa para trabalhar");
			jCodCaixa.setBounds(new Rectangle(128, 50, 38, 30));
		}
		return jCodCaixa;
	}

	/**
	 * This method initializes jEntrar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getEntrar() {
		if (jEntrar == null) {
			jEntrar = new JButton();
			jEntrar.setBounds(new Rectangle(14, 118, 200, 30));
			jEntrar.setText("Entrar");
			jEntrar.setMnemonic(KeyEvent.VK_E);
			jEntrar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e)
				{
					String CodAcesso   = new String(jCodAcesso.getPassword());
					String SenhaUsuar  = "";
					int    CodUsuar    = 0;
					boolean DadosOk    = true;       // Valida o uso do botão Entrar
					// Verifica se o CodigoAcesso é válido
					if (CodAcesso.length() >= 3)    // no mínimo 3 dígitos do CodAcesso
					{
						if (CodAcesso.length() > 3) // 3 dígitos código do usuário e +3 a .. são para computar a senha
						{
							SenhaUsuar = Caixa.geraCodigo( CodAcesso.substring(3,CodAcesso.length()) );
						}
						// Recupera e verifica se o CodigoAcesso é só números
						if (Caixa.validaNumeroX( CodAcesso.substring(0,3) ))
						{
							// Converte o CodUsuar para inteiro para instancial
							CodUsuar = java.lang.Integer.parseInt( CodAcesso.substring(0,3) );
						} else
						{
							// Exibe mensagem
							Caixa.ExecMenuP.Questao.showMsg(jContentPane,"Código de acesso inválido!");
							// Mantém o foco no text de controle do CodAcesso
							jCodAcesso.selectAll();
							jCodAcesso.requestFocus();
							DadosOk = false;
							return;
						}
					} else
					{
						Caixa.ExecMenuP.Questao.showMsg(jContentPane,"Código de acesso inválido!\n"+
								                     "o Formato correto é: CCCSenha");
						// Mantém o foco no text de CodAcesso
						jCodAcesso.selectAll();
						jCodAcesso.requestFocus();
						DadosOk = false;
						return;
					}
					// Verifica se o LoginCaixa foi preenchido e se é válido
					if (!Caixa.validaNumeroX( jCodCaixa.getText().trim() ))
					{
						Caixa.ExecMenuP.Questao.showMsg(jContentPane,"Código do caixa inválido!");
						jCodCaixa.selectAll();
						jCodCaixa.requestFocus();
						DadosOk = false;
						return;
					}
					// Verifica se pode liberar o menu
					if (DadosOk)
					{
						try{
							// Busca o usuário com o código e a senha informados
							String Sql = "SELECT NOME_USUAR, FINANCEIRO_USUAR, "+
							                "LANCAMENTO_USUAR, CONSULTA_USUAR, "+
							                "ADMINISTRADOR_USUAR "+
							             "FROM USUARIOS "+
							             "WHERE COD_USUAR   = "+CodUsuar +" AND "+
							                   "SENHA_USUAR = '"+SenhaUsuar+"' ";
							String   []Dados = new String[6];
							if (Caixa.lerTabela(Sql, 5, Dados))
							{
								// Grava valor para ambiente
								Caixa.COD_USUAR = String.valueOf(CodUsuar);
								Caixa.COD_CAIXA = jCodCaixa.getText().trim();
								// Atualiza o status da janela principal
								if (Caixa.IniciaCaixa())
								{
									Caixa.ExecMenuP.jNomeUsuar.setText(new StringBuffer("Usuário: (").append(CodUsuar).append(") ").append(Dados[1]).toString() );
									// Desbloqueia partes do Menu
									if (Dados[2].equals("S"))					// Financeiro
									{
										Caixa.ExecMenuP.ItemControleContas.setEnabled(true);
										Caixa.ExecMenuP.OpcaoRelatorio.setEnabled(true);
										Caixa.ExecMenuP.ItemListaLancamentos.setEnabled(true);
									} else
									{
										Caixa.ExecMenuP.ItemControleContas.setEnabled(false);
										Caixa.ExecMenuP.OpcaoRelatorio.setEnabled(false);
										Caixa.ExecMenuP.ItemListaLancamentos.setEnabled(false);
									}
									if (Dados[3].equals("S") || Dados[4].equals("S")) // Lançamento ou Consulta
										Caixa.ExecMenuP.ItemControleLancamentos.setEnabled(true);
									else
										Caixa.ExecMenuP.ItemControleLancamentos.setEnabled(false);
									    
									if (Dados[5].equals("S"))                   // Administrador
									{
										Caixa.ExecMenuP.OpcaoAdm.setEnabled(true);
										Caixa.ExecMenuP.ItemControleUsuarios.setEnabled(true);
									} else
									{
										Caixa.ExecMenuP.OpcaoAdm.setEnabled(false);
										Caixa.ExecMenuP.ItemControleUsuarios.setEnabled(false);
									}
									// Fecha painel de Login
									Login.this.dispose();
								}
							} else
							{
								Caixa.ExecMenuP.Questao.showMsg(jContentPane,"Usuário não cadastrado ou senha não confere!");
								// Mantém o foco no text de CodAcesso
								Login.this.jCodAcesso.selectAll();
								Login.this.jCodAcesso.requestFocus();
							}
						} catch (Exception ex)
						{
							Caixa.ExecMenuP.Questao.showMsg(jContentPane,"Falha ao ler tabela\n"+ex);
							// Mantém o foco no text de CodAcesso
							Login.this.jCodAcesso.selectAll();
							Login.this.jCodAcesso.requestFocus();
						}
					}
				}
			});
		}
		return jEntrar;
	}

	/**
	 * This method initializes jSair
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSair() {
		if (jSair == null) {
			jSair = new JButton();
			jSair.setBounds(new Rectangle(237, 118, 200, 30));
			jSair.setText("Fechar o programa");
			jSair.setMnemonic(KeyEvent.VK_F);
			// Encerra o programa saindo do ambiente
			jSair.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					if (Caixa.ExecMenuP.Questao.showMsgConf(jContentPane, "Sair do programa agora?", JOptionPane.YES_OPTION) == JOptionPane.YES_OPTION)
					{
						Login.this.dispose();
						System.exit(0);
					}
				}
			});
		}
		return jSair;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(14, 15, 423, 95));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.add(getLabelCodAcesso(), null);
			jPanel.add(getCodAcesso(), null);
			jPanel.add(getLabelCodCaixa(), null);
			jPanel.add(getCodCaixa(), null);
		}
		return jPanel;
	}

}
