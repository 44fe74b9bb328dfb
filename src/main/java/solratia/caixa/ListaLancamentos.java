/*
 * Builds an internal window for choosing a date range, a code range, an account, the cash-register
 * scope, the list type and the sort order, and then produces a report from those choices. Each
 * widget is created on first call by its getter, and initialize pulls the whole tree in through
 * getJPanelP. Clicking "Gerar relatório" validates the fields and turns the dates into SQL
 * literals. It then assembles a query against LANCAMENTOS_AGRUPADOS or the
 * LISTA_LANCAMENTOS_AGRUPADOS function and passes it, with header strings, to geraRelatorio.
 * Outside code must fill DadosSB and then call carregajSBContas, so that combo positions line up
 * with array rows.
 */
package solratia.caixa;

import java.awt.AWTKeyStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ListaLancamentos extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Absolute-layout panel that holds the selection frame and the two buttons; getJPanelP wraps
	 * it in a BorderLayout panel.
	 */
	private JPanel jContentPane = null;
	private JLabel jLabelDataIni = null;
	private JTextField jDataIni = null;
	private JLabel jLabelDataFim = null;
	private JTextField jDataFim = null;
	private JLabel jLabelCodIni = null;
	private JTextField jCodIni = null;
	private JLabel jLabelCodFim = null;
	private JTextField jCodFim = null;
	private JRadioButton jRBListaLancam = null;
	private JRadioButton jRBListaBalanco = null;
	/**
	 * Makes the two list-type radios mutually exclusive; getJPanel adds the buttons to it once
	 * getJPanelLista has created them.
	 */
	private ButtonGroup groupOpcaoLista = new ButtonGroup();
	private JButton jGeraLista = null;
	private JButton jFechar = null;
	private JPanel jPanel = null;
	private JPanel jPanelP = null;
	private JCheckBox jSaldo = null;
	private JCheckBox jAgrupar = null;
	private JCheckBox jDetalhado = null;
	private JCheckBox jConcatenar = null;
	private JPanel jPanelOrdenar = null;
	private JRadioButton jRBOrdemAlfabetica = null;
	private JRadioButton jRBOrdemCodigo = null;
	private JRadioButton jRBOrdemClassificacao = null;
	private JRadioButton jRBOrdemData = null;
	/**
	 * Groups the four sort-order radios; they are added in getJPanel after getJPanelOrdenar has
	 * built them, because adding a null button would fail.
	 */
	private ButtonGroup groupOrdemLista = new ButtonGroup();
	private JPanel jPanelLista = null;
	private JPanel jPanelSequencia = null;
	/**
	 * Account selector whose item 0 is always "Todas as contas" and whose item i shows DadosSB row
	 * i-1, as filled by carregajSBContas.
	 */
	public  JComboBox jSBContas = null;
	/**
	 * One row per account: column 3 is the text shown in the combo and column 2 is the code used
	 * as a LIKE prefix and as the function argument in the report query.
	 */
	public Object[][] DadosSB = null;

	public ListaLancamentos() {
		super();
		initialize();
	}

	private void initialize() {
		// Fixed 758x270 bounds; every child uses a null layout with hard-coded rectangles, so a
		// resizable window would gain nothing.
		this.setBounds(new Rectangle(10, 10, 758, 270));
		this.setContentPane(getJPanelP());
		this.setClosable(true);
		this.setMaximizable(false);
		this.setResizable(false);
		this.setTitle("Lista lançamentos");
		// getFocusTraversalKeys returns an unmodifiable set, so it is copied before Enter is
		// added; with Enter in the forward set, pressing Enter in a field moves focus to the next
		// field as Tab does.
		HashSet hash = new HashSet(getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		hash.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
		setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,hash);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// getJPanel runs before the buttons are added, so the radio and check-box fields the
			// action listener reads already exist.
			jContentPane.add(getJPanel());
			jContentPane.add(getGeraLista());
			jContentPane.add(getJFechar());
		}
		return jContentPane;
	}

	private JLabel getLabelDataIni() {
		if (jLabelDataIni == null) {
			jLabelDataIni = new JLabel();
			jLabelDataIni.setText("Data inicial:");
			// Coordinates are relative to jPanelSequencia, which has a null layout.
			jLabelDataIni.setBounds(new Rectangle(8, 19, 65, 30));
		}
		return jLabelDataIni;
	}

	private JTextField getDataIni() {
		if (jDataIni == null) {
			jDataIni = new JTextField();
			jDataIni.setColumns(10);
			jDataIni.setHorizontalAlignment(SwingConstants.CENTER);
			jDataIni.setBounds(new Rectangle(77, 19, 91, 30));
			// Both date fields start at today's date in DD/MM/AAAA form, so the default report
			// covers a single day.
			jDataIni.setText(Caixa.DataHoje());
			jDataIni.setToolTipText("Digite aqui a data inicial para gerar o relatório - Formato: DD/MM/AAAA");
		}
		return jDataIni;
	}

	private JLabel getLabelDataFim() {
		if (jLabelDataFim == null) {
			jLabelDataFim = new JLabel();
			jLabelDataFim.setText("Data final:");
			jLabelDataFim.setBounds(new Rectangle(8, 54, 65, 30));
		}
		return jLabelDataFim;
	}

	private JTextField getDataFim() {
		if (jDataFim == null) {
			jDataFim = new JTextField();
			jDataFim.setColumns(10);
			jDataFim.setHorizontalAlignment(SwingConstants.CENTER);
			jDataFim.setBounds(new Rectangle(77, 54, 91, 30));
			jDataFim.setText(Caixa.DataHoje());
			jDataFim.setToolTipText("Digite aqui a data final para gerar o relatório - Formato: DD/MM/AAAA");
		}
		return jDataFim;
	}

	private JLabel getLabelCodIni() {
		if (jLabelCodIni == null) {
			jLabelCodIni = new JLabel();
			jLabelCodIni.setText("Código inicial:");
			jLabelCodIni.setBounds(new Rectangle(190, 19, 78, 30));
		}
		return jLabelCodIni;
	}

	private JTextField getCodIni() {
		if (jCodIni == null) {
			jCodIni = new JTextField();
			jCodIni.setHorizontalAlignment(SwingConstants.CENTER);
			jCodIni.setColumns(10);
			jCodIni.setToolTipText("Digite aqui o código inicial para gerar o relatório - Valor mínimo 1 e máximo 999999999");
			jCodIni.setBounds(new Rectangle(270, 19, 91, 30));
			// The defaults 1 and 999999999 span the whole range named in the tooltips, so with no
			// edits no code is filtered out; the text is inserted unquoted into BETWEEN after
			// validaNumeroX accepts it.
			jCodIni.setText("1");
		}
		return jCodIni;
	}

	private JLabel getLabelCodFim() {
		if (jLabelCodFim == null) {
			jLabelCodFim = new JLabel();
			jLabelCodFim.setText("Código final:");
			jLabelCodFim.setBounds(new Rectangle(189, 54, 78, 30));
		}
		return jLabelCodFim;
	}

	private JTextField getCodFim() {
		if (jCodFim == null) {
			jCodFim = new JTextField();
			jCodFim.setHorizontalAlignment(SwingConstants.CENTER);
			jCodFim.setColumns(10);
			jCodFim.setToolTipText("Digite aqui o código final para gerar o relatório - Valor mínimo 1 e máximo 999999999");
			jCodFim.setBounds(new Rectangle(270, 54, 91, 30));
			jCodFim.setText("999999999");
		}
		return jCodFim;
	}

	private JRadioButton getRBListaLancam() {
		if (jRBListaLancam == null) {
			jRBListaLancam = new JRadioButton();
			jRBListaLancam.setText("Lançamentos");
			jRBListaLancam.setMnemonic(KeyEvent.VK_C);
			jRBListaLancam.setToolTipText("Lista todos os acessos, selecionando pela data da entrada do veículo");
			jRBListaLancam.setBounds(new Rectangle(9, 20, 108, 20));
			// Selected before the listener is attached, so the listener does not fire here; that
			// matters because jSaldo and the order radios are created only afterwards in
			// getJPanelLista and getJPanelOrdenar.
			jRBListaLancam.setSelected(true);
			// A ChangeListener also fires on rollover and press, so this body can run many times;
			// it only resets enabled flags, so repeats have no further effect.
			jRBListaLancam.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {
					if (jRBListaLancam.isSelected()) {
						// Lançamentos ignores the balance check box and uses the sort order, so
						// the states are the reverse of those set for Balanço.
						jSaldo.setEnabled(false);
						jRBOrdemAlfabetica.setEnabled(true);
						jRBOrdemCodigo.setEnabled(true);
						jRBOrdemClassificacao.setEnabled(true);
						jRBOrdemData.setEnabled(true);
					}

				}
			});

		}
		return jRBListaLancam;
	}

	private JRadioButton getRBListaBalanco() {
		if (jRBListaBalanco == null) {
			jRBListaBalanco = new JRadioButton();
			jRBListaBalanco.setText("Balanço");
			jRBListaBalanco.setMnemonic(KeyEvent.VK_H);
			jRBListaBalanco.setBounds(new Rectangle(9, 40, 108, 20));
			jRBListaBalanco.setToolTipText("Lista apenas os acessos já fechados, selecionando pela data do seu fechamento");
			// The ItemListener fires only when the selection toggles; the isSelected check keeps
			// deselection from disabling the sort radios.
			jRBListaBalanco.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					if (jRBListaBalanco.isSelected()) {
						jSaldo.setEnabled(true);
						// The balance queries carry their own ORDER BY, so the order radios are
						// disabled while Balanço is selected.
						jRBOrdemAlfabetica.setEnabled(false);
						jRBOrdemCodigo.setEnabled(false);
						jRBOrdemClassificacao.setEnabled(false);
						jRBOrdemData.setEnabled(false);
					}
				}
			});
		}
		return jRBListaBalanco;
	}

	private JButton getGeraLista() {
		if (jGeraLista == null) {
			jGeraLista = new JButton();
			jGeraLista.setBounds(new Rectangle(12, 195, 250, 30));
			jGeraLista.setText("Gerar relatório");
			jGeraLista.setMnemonic(KeyEvent.VK_G);
			jGeraLista.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					boolean DadosOk = true;

					// Both codes are checked before any date work, and each failure shows a
					// message, focuses the bad field and leaves the handler at once.
					if (!Caixa.validaNumeroX(jCodIni.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,
								"Código inicial inválido!");
						jCodIni.requestFocus();
						DadosOk = false;
						return;
					}

					if (!Caixa.validaNumeroX(jCodFim.getText().trim())) {
						Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,
								"Código final inválido!");
						jCodFim.requestFocus();
						DadosOk = false;
						return;
					}

					// DATA_INI and DATA_FIM keep the text for the report header, while the _SQL
					// copies become SQL literals; the time values stretch the range across whole
					// days.
					String NOME_RELATORIO = "";
					String NOME_EMPRESA = Caixa.NOME_EMPRESA;
					String DATA_INI = jDataIni.getText().trim();
					String DATA_INI_SQL = jDataIni.getText().trim();
					String DATA_FIM = jDataFim.getText().trim();
					String DATA_FIM_SQL = jDataFim.getText().trim();
					String HORA_INI = "00:00:00";
					String HORA_FIM = "23:59:59";
					String COD_INI = jCodIni.getText().trim();
					String COD_FIM = jCodFim.getText().trim();

					// An empty date shows as "-" in the header and becomes the bare word null in
					// the query rather than a quoted string.
					if (DATA_INI_SQL.equals("")) {
						DATA_INI = "-";
						DATA_INI_SQL = "null";
					} else {
						// Only the length is checked; separators and digits are not, so any
						// 10-character text is cut by position.
						if (DATA_INI_SQL.length() != 10) {
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,
							"Data inicial inválida!\n"+"O formato correto é: DD/MM/AAAA");
							jDataIni.requestFocus();
							DadosOk = false;
							return;
						} else {
							// Rearranges DD/MM/AAAA into AAAA-MM-DD: characters 6–9 give the year,
							// 3–4 the month and 0–1 the day.
							DATA_INI_SQL = DATA_INI_SQL.substring(6, 10) + "-"
									+ DATA_INI_SQL.substring(3, 5) + "-"
									+ DATA_INI_SQL.substring(0, 2);
							// Quotes typed by the user are doubled so they stay inside the SQL literal
							DATA_INI_SQL = "'" + DATA_INI_SQL.replace("'", "''") + "'";
						}
					}

					if (DATA_FIM_SQL.equals("")) {
						DATA_FIM = "-";
						DATA_FIM_SQL = "null";
					} else {
						if (DATA_FIM_SQL.length() != 10) {
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,
									"Data final invalida!\n "+"o Formato correto é: DD/MM/AAAA");
							jDataFim.requestFocus();
							DadosOk = false;
							return;
						} else {
							// Same positional reordering and quoting as the initial date.
							DATA_FIM_SQL = DATA_FIM_SQL.substring(6, 10) + "-"
									+ DATA_FIM_SQL.substring(3, 5) + "-"
									+ DATA_FIM_SQL.substring(0, 2);
							DATA_FIM_SQL = "'" + DATA_FIM_SQL.replace("'", "''") + "'";
						}
					}

					// Every failed check above returns, so execution reaching here always has
					// valid code fields and dates of length 10 or empty.
					if (DadosOk) {
						String Sql = "";
						String Tipo = "View";
						String NomeRelatorio = "";
						// The "1=1 " placeholder lets every query append "AND "+WhereConta or
						// "WHERE "+WhereConta whether or not an account is chosen; CodContaPesq
						// stays empty for all accounts.
						String WhereConta = "1=1 ";
						String NomeContaCab = "";
						String CodContaPesq = "";
						
						if (!(jSBContas.getSelectedItem().toString() == "Todas as contas")) {
							// Subtracting 1 skips the "Todas as contas" entry at combo index 0;
							// for example, combo index 3 reads DadosSB[2][2].
							CodContaPesq = DadosSB[jSBContas.getSelectedIndex()-1][2].toString().trim();
							NomeContaCab = " - (" + DadosSB[jSBContas.getSelectedIndex()-1][2].toString().trim() + ")";
							// The code becomes a prefix match, so choosing an account also takes
							// in every COD_AGRUP that starts with its code.
							WhereConta = "COD_AGRUP LIKE '" + DadosSB[jSBContas.getSelectedIndex()-1][2].toString().trim() + "%' ";
						}

						// By default only the current cash register is included; concatenating
						// widens the filter to codes 0–9999 and passes "0" as the register
						// argument of the balance function.
						String WhereCodCaixa = "COD_CAIXA  = "+Caixa.COD_CAIXA+" ";
						String CodCaixaSel = Caixa.COD_CAIXA;
						if (jConcatenar.isSelected()) {
							// The header company name gains either " - Geral" or the current
							// register's name, matching the chosen scope.
							NOME_EMPRESA += " - Geral";
							WhereCodCaixa = "COD_CAIXA BETWEEN 0 AND 9999 ";
							CodCaixaSel = "0";
						} else {
							NOME_EMPRESA += " - "+Caixa.NOME_CAIXA;
						}

						if (jRBListaLancam.isSelected()) {

							NOME_RELATORIO = jRBListaLancam.getText().trim() + NomeContaCab;
							if (jAgrupar.isSelected()) {

								if (jDetalhado.isSelected()) {
									// Grouped detailed mode keeps date, user, account and
									// classification and sums the two value columns. Code and
									// description are replaced with constants, so the selected
									// columns keep their names but no longer show per-entry
									// values.
									Sql = 
										"SELECT "+ 
											"CAST(NULL AS INTEGER) AS COD_GRUPOL, "+ 
  											"CAST('-' AS VARCHAR(200)) AS DESC_LANCAM, "+ 
  											"DATA_LANCAM, "+ 
  											"USUAR_LANCAM, "+ 
  											"NOME_CONTA, "+ 
  											"COD_AGRUP, "+ 
  											"SUM(VALOR_LANCAM_TIP_1) AS VALOR_LANCAM_TIP_1, "+ 
  											"SUM(VALOR_LANCAM_TIP_2) AS VALOR_LANCAM_TIP_2, "+ 
  											"COUNT(*) QUANT_LANCAM "+
  										"FROM LANCAMENTOS_AGRUPADOS "+
  										"WHERE "+WhereCodCaixa+
  										"AND "+WhereConta+
  										"AND DATA_LANCAM BETWEEN "+DATA_INI_SQL+" AND "+DATA_FIM_SQL+" "+
  										"AND COD_GRUPOL  BETWEEN "+COD_INI+" AND "+COD_FIM+" "+
  										"GROUP BY COD_GRUPOL, DESC_LANCAM, DATA_LANCAM, USUAR_LANCAM, "+ 
  										"NOME_CONTA, COD_AGRUP ";

									NomeRelatorio = "ListaLancamentosAgrupados";
								} else {
									// The non-detailed grouping also blanks date and user, leaving
									// only account and classification with their sums and counts;
									// both grouped forms share the ListaLancamentosAgrupados
									// layout.
									Sql = 
										"SELECT "+ 
											"CAST(NULL AS INTEGER) AS COD_GRUPOL, "+ 
  											"CAST('-' AS VARCHAR(200)) AS DESC_LANCAM, "+ 
  											"CAST(NULL AS DATE) AS DATA_LANCAM, "+ 
  											"CAST(NULL AS SMALLINT) AS USUAR_LANCAM, "+ 
  											"NOME_CONTA, "+ 
  											"COD_AGRUP, "+ 
  											"SUM(VALOR_LANCAM_TIP_1) AS VALOR_LANCAM_TIP_1, "+ 
  											"SUM(VALOR_LANCAM_TIP_2) AS VALOR_LANCAM_TIP_2, "+ 
  											"COUNT(*) QUANT_LANCAM "+
  										"FROM LANCAMENTOS_AGRUPADOS "+
  										"WHERE "+WhereCodCaixa+
  										"AND "+WhereConta+
  										"AND DATA_LANCAM BETWEEN "+DATA_INI_SQL+" AND "+DATA_FIM_SQL+" "+
  										"AND COD_GRUPOL  BETWEEN "+COD_INI+" AND "+COD_FIM+" "+
										"GROUP BY COD_GRUPOL, DESC_LANCAM, DATA_LANCAM, USUAR_LANCAM, "+ 
  										"NOME_CONTA, COD_AGRUP ";

									NomeRelatorio = "ListaLancamentosAgrupados";
								}

							} else {
								// Ungrouped mode returns the view's rows as they are; the trailing
								// space lets the ORDER BY below be appended directly.
								Sql = 
									"SELECT * "+ 
									"FROM LANCAMENTOS_AGRUPADOS "+
									"WHERE "+WhereCodCaixa+
									"AND "+WhereConta+
									"AND DATA_LANCAM BETWEEN "+DATA_INI_SQL+" AND "+DATA_FIM_SQL+" "+
									"AND COD_GRUPOL  BETWEEN "+COD_INI+" AND "+COD_FIM+" ";

								NomeRelatorio = "ListaLancamentos";
							}

							// Each sort option puts a different leading key first (account name,
							// entry code, classification, or date by default) and keeps the
							// remaining columns as tie-breakers.
							if (jRBOrdemAlfabetica.isSelected()) {
								Sql += "ORDER BY NOME_CONTA, DATA_LANCAM, COD_GRUPOL, COD_AGRUP, DESC_LANCAM";
							} else if (jRBOrdemCodigo.isSelected()) {
								Sql += "ORDER BY COD_GRUPOL, DATA_LANCAM, NOME_CONTA, COD_AGRUP, DESC_LANCAM";
							} else if (jRBOrdemClassificacao.isSelected()) {
								Sql += "ORDER BY COD_AGRUP, DATA_LANCAM, COD_GRUPOL, NOME_CONTA, DESC_LANCAM";
																		} else {
								Sql += "ORDER BY DATA_LANCAM, COD_GRUPOL, NOME_CONTA, COD_AGRUP, DESC_LANCAM";
							}
						} else {

							// The report layout depends only on the balance check box, while the
							// query below depends on the grouping boxes, so all four combinations
							// can occur.
							NOME_RELATORIO = jRBListaBalanco.getText().trim() + NomeContaCab;
							if (jSaldo.isSelected()) {
								NomeRelatorio = "ListaBalancoAgrupadoSaldo";
							} else {
								NomeRelatorio = "ListaBalancoAgrupado";
							} 
							
							if (jAgrupar.isSelected()) {								
								if (jDetalhado.isSelected()) {
									// The register filter goes in as a function argument instead
									// of WhereCodCaixa. Positional GROUP BY 1–7 covers every
									// non-summed column, and ORDER BY 1, 4, 2, 3 sorts by
									// AGRUPA_LISTA, then classification, account code and name.
									Sql = 
										"SELECT "+
  											"L.AGRUPA_LISTA, "+
  											"L.COD_CONTA, "+
  											"L.NOME_CONTA, "+
  											"L.COD_AGRUP, "+
  											"CAST( NULL AS INTEGER) AS COD_GRUPOL, "+
  											"L.DATA_LANCAM, "+
  											"L.COD_LANCAM, "+
  											"SUM(L.SALDO_ANTERIOR) AS SALDO_ANTERIOR, "+
  											"SUM(L.VALOR_LANCAM_TIP_1) AS VALOR_LANCAM_TIP_1, "+
  											"SUM(L.VALOR_LANCAM_TIP_2) AS VALOR_LANCAM_TIP_2, "+
  											"SUM(L.SALDO_FINAL) AS SALDO_FINAL, "+
  											"SUM(L.CONT_LANCAM) AS CONT_LANCAM "+
  										"FROM LISTA_LANCAMENTOS_AGRUPADOS("+CodCaixaSel+", '"+CodContaPesq+"', "+DATA_INI_SQL+", "+DATA_FIM_SQL+", "+COD_INI+", "+COD_FIM+") L "+
  										"WHERE "+WhereConta+
										"GROUP BY 1, 2, 3, 4, 5, 6, 7 "+
										"ORDER BY 1, 4, 2, 3, 5, 6, 7 ";
								} else {
									// Without detail the date is blanked and COD_LANCAM is
									// dropped, so GROUP BY covers columns 1–6; rows with a null
									// previous balance are left out of this form only.
									Sql = 
										"SELECT "+
  											"L.AGRUPA_LISTA, "+
  											"L.COD_CONTA, "+
  											"L.NOME_CONTA, "+
  											"L.COD_AGRUP, "+
  											"CAST( NULL AS INTEGER) AS COD_GRUPOL, "+
  											"CAST( NULL AS DATE) AS DATA_LANCAM, "+
  											"SUM(L.SALDO_ANTERIOR) AS SALDO_ANTERIOR, "+
  											"SUM(L.VALOR_LANCAM_TIP_1) AS VALOR_LANCAM_TIP_1, "+
  											"SUM(L.VALOR_LANCAM_TIP_2) AS VALOR_LANCAM_TIP_2, "+
  											"SUM(L.SALDO_FINAL) AS SALDO_FINAL, "+
  											"SUM(L.CONT_LANCAM) AS CONT_LANCAM "+
  										"FROM LISTA_LANCAMENTOS_AGRUPADOS("+CodCaixaSel+", '"+CodContaPesq+"', "+DATA_INI_SQL+", "+DATA_FIM_SQL+", "+COD_INI+", "+COD_FIM+") L "+
  										"WHERE "+WhereConta+
  										"AND L.SALDO_ANTERIOR IS NOT NULL "+
										"GROUP BY 1, 2, 3, 4, 5, 6 "+
										"ORDER BY 1, 4, 2, 3, 5, 6 ";
								}
							} else {
								// Ungrouped balance passes the function's rows through without
								// sums, ordered by list group, classification, account and entry
								// code.
								Sql = 
									"SELECT "+
  										"L.AGRUPA_LISTA, "+
  										"L.COD_CONTA, "+
  										"L.NOME_CONTA, "+
  										"L.COD_AGRUP, "+
  										"L.COD_GRUPOL, "+
										"L.DATA_LANCAM, "+
										"L.SALDO_ANTERIOR, "+
										"L.VALOR_LANCAM_TIP_1, "+
										"L.VALOR_LANCAM_TIP_2, "+
										"L.SALDO_FINAL, "+
									"L.CONT_LANCAM "+
  										"FROM LISTA_LANCAMENTOS_AGRUPADOS("+CodCaixaSel+", '"+CodContaPesq+"', "+DATA_INI_SQL+", "+DATA_FIM_SQL+", "+COD_INI+", "+COD_FIM+") L "+
  										"WHERE "+WhereConta+
									"ORDER BY L.AGRUPA_LISTA, L.COD_AGRUP, L.COD_CONTA, L.NOME_CONTA, L.COD_GRUPOL ";
							}
						}

						try {
							// gerarRelatorio receives the main window bounds, the query, all
							// header strings and the layout name; a non-empty return text is shown
							// to the user, and any exception is reported with its message.
							geraRelatorio Rel = new geraRelatorio();
							String MensagemRet = Rel.gerarRelatorio(
									Caixa.ExecMenuP.getBounds(), Sql,
									NOME_EMPRESA, NOME_RELATORIO, COD_INI,
									COD_FIM, DATA_INI, DATA_FIM, HORA_INI,
									HORA_FIM, Tipo, NomeRelatorio);
							if (!MensagemRet.equals("")) {
								Caixa.ExecMenuP.Questao.showMsg(
										Caixa.ExecMenuP, MensagemRet);
							}
						} catch (Exception ex) {
							Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,
									"Falha ao gerar relatório!\n" + ex.getMessage());
						}
					}
				}
			});
		}
		return jGeraLista;
	}

	private JPanel getJPanel() {
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// Outer frame, 176 high from y=13, which leaves room for the two buttons placed at
			// y=195 in the content pane.
			jPanel.setBounds(new Rectangle(12, 13, 723, 176));
			jPanel.setBorder(BorderFactory.createTitledBorder(null, "Selecione", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			// The subpanel getters must run before the group additions below, since they are what
			// create the radio buttons being grouped.
			jPanel.add(getJPanelOrdenar(), null);
			jPanel.add(getJPanelLista(), null);
			jPanel.add(getJPanelSequencia(), null);
			groupOpcaoLista.add(jRBListaLancam);
			groupOpcaoLista.add(jRBListaBalanco);
			groupOrdemLista.add(jRBOrdemAlfabetica);
			groupOrdemLista.add(jRBOrdemCodigo);
			groupOrdemLista.add(jRBOrdemClassificacao);
			groupOrdemLista.add(jRBOrdemData);
		}
		return jPanel;
	}

	private JButton getJFechar() {
		if (jFechar == null) {
			jFechar = new JButton();
			jFechar.setBounds(new Rectangle(485, 195, 250, 30));
			jFechar.setText("Fechar");
			jFechar.setMnemonic(KeyEvent.VK_E);
			jFechar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent arg0) {
					// Disposing removes the internal frame; the field values are not kept anywhere
					// else.
					ListaLancamentos.this.dispose();
				}
			});
		}
		return jFechar;
	}

	private JPanel getJPanelP() {
		if (jPanelP == null) {
			jPanelP = new JPanel();
			jPanelP.setLayout(new BorderLayout());
			jPanelP.add(getJContentPane(), BorderLayout.CENTER);
		}
		return jPanelP;
	}

	private JCheckBox getJSaldo() {
		if (jSaldo == null) {
			jSaldo = new JCheckBox();
			jSaldo.setText("Exibir saldos");
			jSaldo.setMnemonic(KeyEvent.VK_X);
			jSaldo.setBounds(new Rectangle(9, 70, 105, 20));
			// Checked by default; it is read only in the Balanço branch, where it picks the layout
			// with or without balances.
			jSaldo.setSelected(true);
		}
		return jSaldo;
	}

	private JCheckBox getJAgrupar() {
		if (jAgrupar == null) {
			jAgrupar = new JCheckBox();
			jAgrupar.setText("Agrupar");
			// Read by both list types: it switches between the grouped query and the ungrouped
			// one.
			jAgrupar.setMnemonic(KeyEvent.VK_G);
			jAgrupar.setBounds(new Rectangle(9, 96, 105, 20));
		}
		return jAgrupar;
	}

	private JCheckBox getJDetalhado() {
		if (jDetalhado == null) {
			jDetalhado = new JCheckBox();
			jDetalhado.setText("Detalhado");
			// Matters only when Agrupar is also checked; it keeps per-date detail in the grouped
			// queries.
			jDetalhado.setMnemonic(KeyEvent.VK_H);
			jDetalhado.setBounds(new Rectangle(9, 116, 105, 20));
		}
		return jDetalhado;
	}

	private JPanel getJPanelOrdenar() {
		if (jPanelOrdenar == null) {
			jPanelOrdenar = new JPanel();
			jPanelOrdenar.setLayout(null);
			// Placed at the right of the outer frame; its radios are enabled and disabled by the
			// list-type listeners.
			jPanelOrdenar.setBounds(new Rectangle(546, 18, 161, 145));
			jPanelOrdenar.setBorder(BorderFactory.createTitledBorder(null, "Ordem da lista", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelOrdenar.add(getJRBOrdemAlfabetica(), null);
			jPanelOrdenar.add(getJRBOrdemCodigo(), null);
			jPanelOrdenar.add(getJRBOrdemClassificacao(), null);
			jPanelOrdenar.add(getJRBOrdemData(), null);
		}
		return jPanelOrdenar;
	}

	private JRadioButton getJRBOrdemAlfabetica() {
		if (jRBOrdemAlfabetica == null) {
			jRBOrdemAlfabetica = new JRadioButton();
			jRBOrdemAlfabetica.setBounds(new Rectangle(8, 20, 143, 20));
			jRBOrdemAlfabetica.setText("Ordem alfabética");
			// Alphabetical order is the default, and it is the only ordering that appends
			// NOME_CONTA first.
			jRBOrdemAlfabetica.setSelected(true);
		}
		return jRBOrdemAlfabetica;
	}

	private JRadioButton getJRBOrdemCodigo() {
		if (jRBOrdemCodigo == null) {
			jRBOrdemCodigo = new JRadioButton();
			jRBOrdemCodigo.setBounds(new Rectangle(8, 52, 143, 20));
			jRBOrdemCodigo.setText("Ordem código");
		}
		return jRBOrdemCodigo;
	}

	private JRadioButton getJRBOrdemClassificacao() {
		if (jRBOrdemClassificacao == null) {
			jRBOrdemClassificacao = new JRadioButton();
			jRBOrdemClassificacao.setBounds(new Rectangle(8, 84, 143, 20));
			jRBOrdemClassificacao.setText("Ordem classificação");
		}
		return jRBOrdemClassificacao;
	}

	private JRadioButton getJRBOrdemData() {
		if (jRBOrdemData == null) {
			jRBOrdemData = new JRadioButton();
			jRBOrdemData.setBounds(new Rectangle(8, 116, 143, 20));
			jRBOrdemData.setText("Ordem de data");
		}
		return jRBOrdemData;
	}

	private JPanel getJPanelLista() {
		if (jPanelLista == null) {
			jPanelLista = new JPanel();
			jPanelLista.setLayout(null);
			jPanelLista.setBounds(new Rectangle(403, 18, 131, 145));
			jPanelLista.setBorder(BorderFactory.createTitledBorder(null, "Tipo de lista", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			// Balanço is added before Lançamentos, so jRBListaLancam and jSaldo are created in
			// that order; the Lançamentos listener is attached before jSaldo exists.
			jPanelLista.add(getRBListaBalanco(), null);
			jPanelLista.add(getRBListaLancam(), null);
			jPanelLista.add(getJSaldo(), null);
			jPanelLista.add(getJAgrupar(), null);
			jPanelLista.add(getJDetalhado(), null);
		}
		return jPanelLista;
	}

	private JPanel getJPanelSequencia() {
		if (jPanelSequencia == null) {
			jPanelSequencia = new JPanel();
			jPanelSequencia.setLayout(null);
			// Holds the date and code ranges, the account combo and the concatenate box at the
			// left of the outer frame.
			jPanelSequencia.setBounds(new Rectangle(17, 18, 374, 145));
			jPanelSequencia.setBorder(BorderFactory.createTitledBorder(null, "Sequência", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelSequencia.add(getLabelDataIni(), null);
			jPanelSequencia.add(getDataIni(), null);
			jPanelSequencia.add(getLabelCodIni(), null);
			jPanelSequencia.add(getCodIni(), null);
			jPanelSequencia.add(getLabelDataFim(), null);
			jPanelSequencia.add(getDataFim(), null);
			jPanelSequencia.add(getLabelCodFim(), null);
			jPanelSequencia.add(getCodFim(), null);
			jPanelSequencia.add(getJSBContas(), null);
			jPanelSequencia.add(getJConcatenar(), null);
		}
		return jPanelSequencia;
	}

	private JComboBox getJSBContas() {
		if (jSBContas == null) {
			jSBContas = new JComboBox();
			jSBContas.setBounds(new Rectangle(8, 88, 355, 26));
			// Shows at most ten accounts before scrolling; the items come only from
			// carregajSBContas.
			jSBContas.setMaximumRowCount(10);
			jSBContas.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		return jSBContas;
	}

	public void carregajSBContas() {
		// Goes through the getter so the combo exists even if the window's panels have not been
		// built yet. It rebuilds from scratch, so calling it again after DadosSB changes replaces
		// the old entries.
		getJSBContas().removeAllItems();
		// Always added first, which fixes the index-minus-one mapping used when the report is
		// generated; with DadosSB null it is the only item.
		jSBContas.addItem("Todas as contas");
		if (DadosSB != null) {
			for (int Linha = 0; Linha < DadosSB.length; Linha++) {
				jSBContas.addItem(DadosSB[Linha][3].toString());
			}
			// Repaint and validate run only when rows were added, so the list shows its new
			// contents.
			jSBContas.repaint();
			jSBContas.validate();
		}
	}

	private JCheckBox getJConcatenar() {
		if (jConcatenar == null) {
			jConcatenar = new JCheckBox();
			jConcatenar.setText("Concatenar todos os caixas");
			jConcatenar.setMnemonic(KeyEvent.VK_T);
			// When checked, every register in codes 0–9999 is included, and the header reads
			// "Geral" instead of the current register's name.
			jConcatenar.setBounds(new Rectangle(8, 116, 200, 20));
		}
		return jConcatenar;
	}

}
