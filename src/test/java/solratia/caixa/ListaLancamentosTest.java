/*
 * Builds a fixed set of accounts and entries with direct SQL, then generates each report the list
 * screen offers and checks, in page order, the texts that reach the JasperReports viewer. Each
 * test sets its options and calls gera, which waits for the viewer, takes its JasperPrint and
 * closes it. The test then compares slices of the text list with values worked out from the
 * fixture. @BeforeEach resets the concatenation box and the account choice, and gera sets the
 * dates and report options itself.
 */
package solratia.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.caixa.Programa.clica;
import static solratia.caixa.Programa.naTela;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Relatórios > Lista lançamentos: cada relatório que a tela oferece, no visualizador. */
class ListaLancamentosTest {

	static MsgTeste Questao = Programa.Questao;
	static ListaLancamentos Tela;

	@BeforeAll
	static void abre() throws Exception {
		Programa.entraAdministrador();
		// Codes 10 and 20 fall under the grouping account 5 through their classifications 1.1 and
		// 1.2; Receita sits under 3.1.
		Object[][] Contas = { { 5, "Ativo", "1", "S" }, { 10, "Caixa geral", "1.1", "N" }, { 20, "Banco", "1.2", "N" },
				{ 30, "Receita", "3.1", "N" } };
		for (Object[] Conta : Contas) {
			Programa.sql("INSERT INTO CONTAS (COD_CONTA, NOME_CONTA, COD_AGRUP, AGRUP_CONTA, TIPO_CONTA) VALUES (?, ?, ?, ?, 1)", Conta);
		}
		// caixa, número, conta, tipo, valor, data, descrição
		Object[][] Lancamentos = { { 1, 1, 10, 1, 100, "2026-12-01", "Venda" }, { 1, 1, 30, 2, 100, "2026-12-01", "Venda" },
				{ 1, 2, 20, 1, 40, "2026-12-10", "Deposito" }, { 1, 2, 10, 2, 40, "2026-12-10", "Deposito" },
				{ 1, 3, 10, 0, 7, "2026-11-20", "Saldo" }, { 2, 4, 10, 1, 500, "2026-12-05", "Outro caixa" },
				{ 2, 4, 30, 2, 500, "2026-12-05", "Outro caixa" } };
		// In caixa 1, group 1 debits 10 and credits 30 by 100 on 01/12, and group 2 debits 20 and
		// credits 10 by 40 on 10/12. Group 3 puts a type 0 of 7 on account 10 on 20/11, before the
		// period. Group 4, 500 on 05/12, belongs to caixa 2.
		for (Object[] Lancamento : Lancamentos) {
			// The date text in the row is replaced by a java.sql.Date before the row is bound to
			// the insert.
			Lancamento[5] = java.sql.Date.valueOf((String) Lancamento[5]);
			Programa.sql("INSERT INTO LANCAMENTOS (COD_LANCAM, COD_CAIXA, COD_GRUPOL, COD_CONTA, TIP_LANCAM, VALOR_LANCAM, "
					+ "DATA_LANCAM, DESC_LANCAM) VALUES (GEN_ID(COD_LANCAM, 1), ?, ?, ?, ?, ?, ?, ?)", Lancamento);
		}
		naTela(() -> Caixa.ExecMenuP.ItemListaLancamentos.doClick());
		Tela = Caixa.ExecMenuP.ListaLancamentos;
	}

	@BeforeEach
	void todasAsContasDesteCaixa() throws Exception {
		// Resets options that a test may change and gera does not set: all caixas is turned off
		// and the account combo goes back to index 0.
		marca("jConcatenar", false);
		naTela(() -> Tela.jSBContas.setSelectedIndex(0));
	}

	static void escreve(String Campo, String Texto) throws Exception {
		naTela(() -> Programa.<JTextField>campo(Tela, Campo).setText(Texto));
	}

	static void marca(String Campo, boolean Marcado) throws Exception {
		naTela(() -> Programa.<AbstractButton>campo(Tela, Campo).setSelected(Marcado));
	}

	/** Escolhe o relatório, gera, e devolve os textos que chegaram ao visualizador. */
	static List<String> gera(boolean Balanco, boolean Saldo, boolean Agrupar, boolean Detalhado) throws Exception {
		escreve("jDataIni", "01/12/2026");
		escreve("jDataFim", "31/12/2026");
		marca(Balanco ? "jRBListaBalanco" : "jRBListaLancam", true);
		marca("jSaldo", Saldo);
		marca("jAgrupar", Agrupar);
		marca("jDetalhado", Detalhado);
		clica(Tela, "jGeraLista");
		JasperViewer Visor = Programa.espera(JasperViewer.class);
		// The printed document is reached by reading the viewer's "viewer" field, then that
		// component's "viewerContext", by name.
		JRViewerController Controle = Programa.campo(Programa.campo(Visor, "viewer"), "viewerContext");
		JasperPrint Impressao = Controle.getJasperPrint();
		naTela(() -> Visor.dispose());
		List<String> Textos = new ArrayList<String>();
		for (JRPrintPage Pagina : Impressao.getPages()) {
			// Every element is read as text, so the reports are expected to hold only text
			// elements.
			for (JRPrintElement Elemento : Pagina.getElements()) {
				Textos.add(((JRPrintText) Elemento).getFullText());
			}
		}
		return Textos;
	}

	static String valor(double Valor) {
		// Must match the report's money columns: digit grouping and two decimals in the default
		// locale, so 1234.5 becomes 1,234.50 under an English locale.
		return new DecimalFormat("#,##0.00").format(Valor);
	}

	@Test
	void lancamentosNaOrdemAlfabeticaEDeData() throws Exception {
		marca("jRBOrdemAlfabetica", true);
		List<String> Textos = gera(false, false, false, false);
		assertEquals("Minha Empresa - Caixa 1", Textos.get(0));
		assertEquals("Lançamentos", Textos.get(1));
		assertTrue(Textos.get(2).startsWith("Período: 01/12/2026 a 31/12/2026"));
		assertTrue(Textos.contains("Débito") && Textos.contains("Crédito"));
		assertFalse(Textos.contains("Saldo"), "fora do período");
		assertFalse(Textos.contains("Outro caixa"), "outro caixa");
		assertEquals(2, Collections.frequency(Textos, "Venda"));
		// Banco (Deposito) vem antes de Caixa geral (Venda)
		assertTrue(Textos.indexOf("Deposito") < Textos.indexOf("Venda"));

		// By date, the 01/12 sale comes before the 10/12 deposit. The order is set back to
		// alphabetical at the end because @BeforeEach does not reset it.
		marca("jRBOrdemData", true);
		Textos = gera(false, false, false, false);
		assertTrue(Textos.indexOf("Venda") < Textos.indexOf("Deposito"));
		assertTrue(Textos.contains("10/12/2026"));
		marca("jRBOrdemAlfabetica", true);
	}

	@Test
	void lancamentosAgrupadosPorConta() throws Exception {
		List<String> Textos = gera(false, false, true, false);
		int Caixa = Textos.indexOf("Caixa geral");
		// Grouped, Caixa geral shows its classification, 2 entries in the period, 100 debit and 40
		// credit, and no individual dates.
		assertEquals(List.of("Caixa geral", "1.1", "2", valor(100), valor(40)), Textos.subList(Caixa, Caixa + 5));
		assertFalse(Textos.contains("10/12/2026"));
	}

	@Test
	void lancamentosAgrupadosDetalhadosPorContaEData() throws Exception {
		List<String> Textos = gera(false, false, true, true);
		int Caixa = Textos.indexOf("Caixa geral");
		// Detailed grouping splits Caixa geral by date: on 01/12, one entry of 100 debit and 0
		// credit, followed by its 10/12 line.
		assertEquals(List.of("01/12/2026", "Caixa geral", "1.1", "1", valor(100), valor(0), "10/12/2026", "Caixa geral"),
				Textos.subList(Caixa - 1, Caixa + 7));
	}

	@Test
	void balancoComSaldos() throws Exception {
		List<String> Textos = gera(true, true, false, false);
		assertEquals("Balanço", Textos.get(1));
		assertTrue(Textos.contains("Grupo 1") && Textos.contains("Grupo 3"));
		// a conta agrupadora soma as contas da sua classificação; o tipo 0 de novembro é saldo anterior
		int Ativo = Textos.indexOf("Ativo");
		// Ativo sums accounts 10 and 20: previous balance 7, debits 100 + 40 = 140, credits 40,
		// and balance 7 + 140 - 40 = 107, over 3 entries.
		assertEquals(List.of("5", "Ativo", "1", "", "", valor(7), valor(140), valor(40), valor(107), "3"),
				Textos.subList(Ativo - 1, Ativo + 9));
		int Receita = Textos.indexOf("Receita");
		// Receita has only the 100 credit, so its balance is 0 + 0 - 100 = -100, from 1 entry.
		assertEquals(List.of(valor(0), valor(0), valor(100), valor(-100), "1"), Textos.subList(Receita + 4, Receita + 9));
		assertEquals(List.of("1", "01/12/2026", "", valor(0), valor(100), "", "1"), Textos.subList(Receita + 12, Receita + 19));
	}

	@Test
	void balancoSemSaldos() throws Exception {
		List<String> Textos = gera(true, false, false, false);
		int Caixa = Textos.indexOf("Caixa geral");
		// Without balances, the two balance columns are empty and the 67 that Caixa geral would
		// show does not appear.
		assertEquals(List.of("10", "Caixa geral", "1.1", "", "", valor(100), valor(40), "2"), Textos.subList(Caixa - 1, Caixa + 7));
		assertFalse(Textos.contains(valor(67)));
	}

	@Test
	void balancoAgrupadoDeUmaConta() throws Exception {
		// Choosing a single account puts its classification in the title and drops the grouping
		// account Ativo; the balance is 7 + 100 - 40 = 67, over 2 entries.
		naTela(() -> Tela.jSBContas.setSelectedItem("Caixa geral - (1.1)"));
		List<String> Textos = gera(true, true, true, false);
		assertEquals("Balanço - (1.1)", Textos.get(1));
		assertEquals(1, Collections.frequency(Textos, "Caixa geral"));
		assertFalse(Textos.contains("Ativo"));
		int Caixa = Textos.indexOf("Caixa geral");
		assertEquals(List.of(valor(7), valor(100), valor(40), valor(67), "2"), Textos.subList(Caixa + 4, Caixa + 9));
	}

	@Test
	void balancoAgrupadoDetalhadoDeTodosOsCaixas() throws Exception {
		// Joining the caixas adds caixa 2's 500 to Caixa geral, giving 600 debit, 40 credit and 3
		// entries, and titles the report Geral.
		marca("jConcatenar", true);
		List<String> Textos = gera(true, false, true, true);
		assertEquals("Minha Empresa - Geral", Textos.get(0));
		int Caixa = Textos.indexOf("Caixa geral");
		assertEquals(List.of("10", "Caixa geral", "1.1", "", "", valor(600), valor(40), "3"), Textos.subList(Caixa - 1, Caixa + 7));
		assertTrue(Textos.contains("05/12/2026"));
		assertTrue(Textos.contains(valor(500)));
	}

	@Test
	void recusaCodigoEDataInvalidosEPeriodoSemDados() throws Exception {
		// Each bad field is reported in turn: a non-numeric start code, an empty end code, then a
		// start date not in DD/MM/YYYY form.
		escreve("jCodIni", "abc");
		clica(Tela, "jGeraLista");
		assertEquals("Código inicial inválido!", Questao.ultima());
		escreve("jCodIni", "1");
		escreve("jCodFim", "");
		clica(Tela, "jGeraLista");
		assertEquals("Código final inválido!", Questao.ultima());
		// The code range set here, 1 to 999999999, covers every account in the fixture.
		escreve("jCodFim", "999999999");
		escreve("jDataIni", "1/12/26");
		clica(Tela, "jGeraLista");
		assertEquals("Data inicial inválida!\nO formato correto é: DD/MM/AAAA", Questao.ultima());
		// uma data que não existe: a falha da consulta chega ao usuário
		escreve("jDataIni", "31/02/2026");
		clica(Tela, "jGeraLista");
		assertTrue(Questao.ultima().contains("2026-02-31"), Questao.ultima());
		// a lista de lançamentos não tem linhas fora do período (o balanço sempre lista as contas)
		marca("jRBListaLancam", true);
		marca("jAgrupar", false);
		// January 2020 has no entries at all, so the plain list has no rows.
		escreve("jDataIni", "01/01/2020");
		escreve("jDataFim", "31/01/2020");
		clica(Tela, "jGeraLista");
		assertEquals("Não dados para gerar o relatório", Questao.ultima());
	}
}
