/*
 * Gives an internal window that runs a typed SQL statement against the program's database through
 * Caixa's helpers. The Executar button sends text that starts with SELECT, in any letter case, to
 * Caixa.executaSelectSql and shows the returned rows in a table; any other text goes to
 * Caixa.executaSql. Components sit in an absolute layout and are built once by lazy getters that
 * initialize calls in a fixed order, so the fields the button listeners read are set before any
 * click.
 */
package solratia.caixa;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

/**
 * Executa o comando SQL digitado: um SELECT mostra as linhas na tabela, os demais comandos são
 * executados no banco.
 */
public class ExecSQL extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel = null;
	/**
	 * Package-visible, like jExecutar and jTableResultado, so tests in the same package can type a
	 * command, press the button and read the result.
	 */
	JTextArea jComandoSql = null;
	JButton jExecutar = null;
	private JButton jLimpar = null;
	private JButton jFechar = null;
	private JScrollPane jScrollResultado = null;
	JTable jTableResultado = null;

	public ExecSQL() {
		super();
		initialize();
	}

	private void initialize() {
		this.setBounds(new Rectangle(10, 10, 760, 500));
		this.setClosable(true);
		this.setMaximizable(false);
		this.setResizable(false);
		this.setTitle("Executa comandos SQL");
		this.setContentPane(getJContentPane());
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With no layout manager, each component appears only at the bounds set in its own
			// getter.
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel());
			jContentPane.add(getExecutar());
			jContentPane.add(getJLimpar());
			jContentPane.add(getJFechar());
			jContentPane.add(getJScrollResultado());
		}
		return jContentPane;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(10, 11, 730, 130));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Comando SQL", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanel.add(getComandoSql(), null);
		}
		return jPanel;
	}

	private JTextArea getComandoSql() {
		if (jComandoSql == null) {
			jComandoSql = new JTextArea();
			jComandoSql.setBounds(new Rectangle(10, 20, 710, 100));
			jComandoSql.setLineWrap(true);
			jComandoSql.setBorder(BorderFactory.createLoweredBevelBorder());
		}
		return jComandoSql;
	}

	private JButton getExecutar() {
		if (jExecutar == null) {
			jExecutar = new JButton();
			jExecutar.setBounds(new Rectangle(10, 147, 106, 30));
			jExecutar.setText("Executar");
			jExecutar.setMnemonic(KeyEvent.VK_X);
			jExecutar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The trimmed text is both tested and sent, so spaces or line breaks before
					// SELECT still reach the query path, and "select ..." matches after
					// toUpperCase; any other first word goes to executaSql.
					String Sql = jComandoSql.getText().trim();
					if (Sql.toUpperCase().startsWith("SELECT")) {
						// Linha 0 traz os cabeçalhos das colunas, as demais os dados
						Object[][] Dados = Caixa.executaSelectSql(Sql);
						// A null result is the failure signal: the message goes through the main
						// menu's Questao, and the table already on screen is left as it was.
						if (Dados == null) {
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP, "Falha ao executar comando SQL!");
							return;
						}
						// Drops the header row. A result holding a header plus two rows gives
						// Linhas of length 2, copied from Dados[1] and Dados[2], with Dados[0]
						// used as the column names.
						Object[][] Linhas = new Object[Dados.length - 1][];
						System.arraycopy(Dados, 1, Linhas, 0, Linhas.length);
						// Each query builds a new table and puts it in the scroll pane, so
						// jTableResultado always refers to the latest result.
						jTableResultado = new JTable(Linhas, Dados[0]);
						jScrollResultado.setViewportView(jTableResultado);
					} else {
						Caixa.executaSql(Sql);
					}
				}
			});
		}
		return jExecutar;
	}

	private JButton getJLimpar() {
		if (jLimpar == null) {
			jLimpar = new JButton();
			jLimpar.setBounds(new Rectangle(130, 147, 106, 30));
			jLimpar.setText("Limpar");
			jLimpar.setMnemonic(KeyEvent.VK_P);
			jLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Hands the panel holding the SQL text area to Caixa.LimpaTextArea, then puts
					// the cursor back in the area for the next command.
					Caixa.LimpaTextArea(jPanel);
					jComandoSql.requestFocus();
				}
			});
		}
		return jLimpar;
	}

	private JButton getJFechar() {
		if (jFechar == null) {
			jFechar = new JButton();
			jFechar.setBounds(new Rectangle(634, 147, 106, 30));
			jFechar.setText("Fechar");
			jFechar.setMnemonic(KeyEvent.VK_E);
			jFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			});
		}
		return jFechar;
	}

	private JScrollPane getJScrollResultado() {
		if (jScrollResultado == null) {
			jScrollResultado = new JScrollPane();
			jScrollResultado.setBounds(new Rectangle(10, 185, 730, 270));
		}
		return jScrollResultado;
	}
}
