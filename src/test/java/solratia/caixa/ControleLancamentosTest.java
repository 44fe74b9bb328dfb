/*
 * Exercises the entry screen, where a group of entries is typed into two tables, and checks the
 * rows written to LANCAMENTOS with direct SQL. For ordinary groups, table 1 is stored with
 * TIP_LANCAM 1 and table 2 with TIP_LANCAM 2. Accounts are inserted only after the screen opens,
 * so the account combo first shows its empty-list message. Test 1 creates two groups, navigates,
 * changes one and deletes the other; test 2 records a type 0 entry that keeps only table 1 and a
 * typed date.
 */
package solratia.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.caixa.Programa.clica;
import static solratia.caixa.Programa.digita;
import static solratia.caixa.Programa.naTela;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Cadastros > Lançamentos: grupos de lançamentos nas duas tabelas. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ControleLancamentosTest {

	static MsgTeste Questao = Programa.Questao;
	static ControleLancamentos Tela;

	@BeforeAll
	static void abre() throws Exception {
		Programa.entraAdministrador();
		// Sem nenhuma conta para lançamento, como num banco novo
		naTela(() -> Caixa.ExecMenuP.ItemControleLancamentos.doClick());
		Tela = MenuP.ControleLancamentos;
	}

	/**
	 * Table 1 is reachable as a field; table 2 is read by name through Programa.campo.
	 */
	static JTable tabela(int Numero) {
		return Numero == 1 ? Tela.jTableLanc1 : Programa.campo(Tela, "jTableLanc2");
	}

	/**
	 * Fills one row: column 0 takes the account code, column 2 the value and column 3 a
	 * description such as "Linha 0". The screen fills column 1 from the code.
	 */
	static void linha(int Numero, int Linha, String Conta, String Valor) throws Exception {
		naTela(() -> {
			tabela(Numero).setValueAt(Conta, Linha, 0);
			tabela(Numero).setValueAt(Valor, Linha, 2);
			tabela(Numero).setValueAt("Linha " + Linha, Linha, 3);
		});
	}

	@Test
	@Order(1)
	void gravaConsultaNavegaAlteraEExcluiGrupos() throws Exception {
		// The editor of column 1 is a combo box; with no accounts yet, its first item is the
		// empty-list message.
		JComboBox<?> Contas = (JComboBox<?>) ((DefaultCellEditor) tabela(1).getColumnModel().getColumn(1).getCellEditor()).getComponent();
		assertEquals("Não há nenhuma conta para lançamento registrada", Contas.getItemAt(0));

		String Conta = "INSERT INTO CONTAS (COD_CONTA, NOME_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA) VALUES (?, ?, ?, ?, ?)";
		Programa.sql(Conta, 10, "Caixa geral", "1.1", "N", 1);
		Programa.sql(Conta, 20, "Banco", "1.2", "N", 2);
		clica(Tela, "jLimpar");
		linha(1, 0, "10", "30");
		assertEquals("Caixa geral - (1.1)", tabela(1).getValueAt(0, 1));
		// Table 2 gets 10 + 20, which matches the 30 of table 1, so the group balances.
		linha(2, 0, "20", "10");
		linha(2, 1, "20", "20");
		clica(Tela, "jGravar");
		assertEquals("Código não cadastrado! \n\nConfirma inclusão do novo lançamemto?", Questao.ultima());
		String Primeiro = Tela.jCodGrupoL.getText();
		// One row from table 1 and two from table 2 make three LANCAMENTOS rows for caixa 1.
		assertEquals("3", Programa.sql("SELECT COUNT(*) FROM LANCAMENTOS WHERE COD_CAIXA = 1 AND COD_GRUPOL = ?", Primeiro));
		assertEquals("30.00", Programa.sql("SELECT SUM(VALOR_LANCAM) FROM LANCAMENTOS WHERE TIP_LANCAM = 2 AND COD_GRUPOL = ?", Primeiro));

		// As somas das duas tabelas têm de conferir
		clica(Tela, "jLimpar");
		assertEquals("", Tela.jCodGrupoL.getText());
		assertEquals("", tabela(1).getValueAt(0, 0));
		// 5 against 4 does not balance, so saving is refused and no group code is assigned.
		linha(1, 0, "10", "5");
		linha(2, 0, "20", "4");
		clica(Tela, "jGravar");
		assertTrue(Questao.ultima().startsWith("Valor do lançamento inválido!"));
		assertEquals("", Tela.jCodGrupoL.getText());
		// o valor ainda em edição na célula conta ao gravar
		naTela(() -> {
			tabela(2).editCellAt(0, 2);
			((JTextField) tabela(2).getEditorComponent()).setText("5");
		});
		clica(Tela, "jGravar");
		assertEquals("Código não cadastrado! \n\nConfirma inclusão do novo lançamemto?", Questao.ultima());
		String Segundo = Tela.jCodGrupoL.getText();

		naTela(() -> digita(Tela.jCodGrupoL, Primeiro));
		clica(Tela, "jConsultar");
		// No date was typed for the first group, so it comes back with today's date.
		assertEquals(Caixa.DataHoje(), Programa.<JTextField>campo(Tela, "jDataLancam").getText());
		assertEquals("10", tabela(1).getValueAt(0, 0));
		assertEquals(Caixa.FormatN(30), tabela(1).getValueAt(0, 2));
		assertEquals("Banco - (1.2)", tabela(2).getValueAt(1, 1));
		assertEquals(Caixa.FormatN(20), tabela(2).getValueAt(1, 2));

		// Only two groups exist, so Proximo from the first group and Final both reach the second,
		// while Inicio and Anterior return to the first.
		clica(Tela, "jBProximo");
		assertEquals(Segundo, Tela.jCodGrupoL.getText());
		clica(Tela, "jBInicio");
		assertEquals(Primeiro, Tela.jCodGrupoL.getText());
		clica(Tela, "jBFinal");
		assertEquals(Segundo, Tela.jCodGrupoL.getText());
		clica(Tela, "jBAnterior");
		assertEquals(Primeiro, Tela.jCodGrupoL.getText());

		// Alterar apaga as linhas do grupo e grava as da tela
		naTela(() -> {
			tabela(1).setValueAt("40", 0, 2);
			tabela(2).setValueAt("30", 1, 2);
			tabela(1).setValueAt("10", 1, 0); // conta sem valor: a linha não é gravada
		});
		clica(Tela, "jGravar");
		assertEquals("Lançamemto já cadastrado! \n\nConfirma alteração?", Questao.ultima());
		// Table 1 now holds 40 and table 2 holds 10 + 30. The row with an account but no value is
		// skipped, so the group still has three rows and type 1 sums to 40.00.
		assertEquals("3", Programa.sql("SELECT COUNT(*) FROM LANCAMENTOS WHERE COD_GRUPOL = ?", Primeiro));
		assertEquals("40.00", Programa.sql("SELECT SUM(VALOR_LANCAM) FROM LANCAMENTOS WHERE TIP_LANCAM = 1 AND COD_GRUPOL = ?", Primeiro));

		naTela(() -> digita(Tela.jCodGrupoL, Segundo));
		// The delete confirmation is accepted, so consulting the second group afterwards finds
		// nothing.
		clica(Tela, "jExcluir");
		assertEquals("Confirma exclusão dos lançamentos?", Questao.ultima());
		clica(Tela, "jConsultar");
		assertEquals("Código não cadastrado!", Questao.ultima());
	}

	@Test
	@Order(2)
	void lancamentoSimplesSoTemATabelaUmEDataDigitada() throws Exception {
		clica(Tela, "jLimpar");
		naTela(() -> {
			Tela.jSBTipoLanc1.setSelectedIndex(Caixa.IDX_TIP_LANCAM_0);
			Programa.<JTextField>campo(Tela, "jDataLancam").setText("5/12/26");
		});
		// "5/12/26" is refused, while "05/12/2026" below is stored and shown back exactly as
		// typed.
		clica(Tela, "jGravar");
		assertEquals("Data inválida!", Questao.ultima());
		naTela(() -> Programa.<JTextField>campo(Tela, "jDataLancam").setText("05/12/2026"));
		linha(1, 0, "10", "7");
		linha(2, 0, "20", "3");
		// Table 2's row of 3 does not match the 7 in table 1, yet the save goes through and only
		// one type 0 row is stored.
		clica(Tela, "jGravar");
		String Grupo = Tela.jCodGrupoL.getText();
		assertEquals("1", Programa.sql("SELECT COUNT(*) FROM LANCAMENTOS WHERE COD_GRUPOL = ?", Grupo));
		assertEquals("0", Programa.sql("SELECT TIP_LANCAM FROM LANCAMENTOS WHERE COD_GRUPOL = ?", Grupo));

		clica(Tela, "jLimpar");
		naTela(() -> digita(Tela.jCodGrupoL, Grupo));
		clica(Tela, "jConsultar");
		assertEquals("05/12/2026", Programa.<JTextField>campo(Tela, "jDataLancam").getText());
		assertEquals(Caixa.FormatN(7), tabela(1).getValueAt(0, 2));
		// Consulting a simple entry leaves table 2 disabled.
		assertFalse(tabela(2).isEnabled());
		// Type 1 is selected again so the screen is left in ordinary mode.
		naTela(() -> Tela.jSBTipoLanc1.setSelectedIndex(Caixa.IDX_TIP_LANCAM_1));
	}
}
