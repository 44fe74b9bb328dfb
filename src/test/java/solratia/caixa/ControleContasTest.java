/*
 * Exercises the accounts screen on four accounts created in @BeforeAll: 5 Ativo as a grouping
 * account under 1, 10 Caixa geral under 1.1, 20 Banco under 1.2 and 30 Aluguel under 2.1. The
 * account-list test has order 1, so it runs before order 2 even though it is declared later, and
 * it sees all four accounts before any is changed or deleted. Fields are set inside naTela,
 * buttons are pressed with Programa.clica, and confirmations are answered from Questao.Resposta.
 */
package solratia.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.caixa.Programa.clica;
import static solratia.caixa.Programa.digita;
import static solratia.caixa.Programa.naTela;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Cadastros > Controle de contas lançamentos, e a lista de contas do botão Listar. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ControleContasTest {

	static MsgTeste Questao = Programa.Questao;
	static ControleContas Tela;

	@BeforeAll
	static void abre() throws Exception {
		Programa.entraAdministrador();
		naTela(() -> Caixa.ExecMenuP.ItemControleContas.doClick());
		Tela = MenuP.ControleContas;
		grava("5", "Ativo", "1", true, Caixa.IDX_TIP_LANCAM_1);
		grava("10", "Caixa geral", "1.1", false, Caixa.IDX_TIP_LANCAM_1);
		grava("20", "Banco", "1.2", false, Caixa.IDX_TIP_LANCAM_2);
		grava("30", "Aluguel", "2.1", false, Caixa.IDX_TIP_LANCAM_2);
	}

	/**
	 * Fills one account on the screen and saves it. The code goes through digita; the other fields
	 * go through setText or setSelected.
	 */
	static void grava(String Codigo, String Nome, String CodAgrup, boolean Agrupador, int Tipo) throws Exception {
		naTela(() -> {
			digita(Tela.jCodConta, Codigo);
			Programa.<JTextField>campo(Tela, "jNomeConta").setText(Nome);
			Programa.<JTextField>campo(Tela, "jCodAgrup").setText(CodAgrup);
			Programa.<JCheckBox>campo(Tela, "jCBAgrupador").setSelected(Agrupador);
			Tela.jSBTipoConta.setSelectedIndex(Tipo);
		});
		clica(Tela, "jGravar");
	}

	static String nome() {
		return Programa.<JTextField>campo(Tela, "jNomeConta").getText();
	}

	@Test
	@Order(2)
	void incluiAlteraConsultaNavegaEExclui() throws Exception {
		naTela(() -> digita(Tela.jCodConta, "20"));
		clica(Tela, "jConsultar");
		assertEquals("Banco", nome());
		assertEquals("1.2", Programa.<JTextField>campo(Tela, "jCodAgrup").getText());
		assertEquals(Caixa.IDX_TIP_LANCAM_2, Tela.jSBTipoConta.getSelectedIndex());

		Questao.Mensagens.clear();
		naTela(() -> Programa.<JTextField>campo(Tela, "jNomeConta").setText("Banco do Brasil"));
		clica(Tela, "jGravar");
		// Saving an existing code asks for confirmation. With Resposta at Msg.OK the change goes
		// through, which the consult after Limpar proves.
		assertEquals("Código já cadastrado! \n\nConfirma alteração?", Questao.ultima());
		clica(Tela, "jLimpar");
		assertEquals("", nome());
		naTela(() -> digita(Tela.jCodConta, "20"));
		clica(Tela, "jConsultar");
		assertEquals("Banco do Brasil", nome());

		// With the code empty, Inicio goes to the lowest code, 5, and Final to the highest, 30.
		// Anterior from 30 lands on 20, the renamed Banco.
		naTela(() -> digita(Tela.jCodConta, ""));
		clica(Tela, "jBInicio");
		assertEquals("5", Tela.jCodConta.getText());
		assertTrue(Programa.<JCheckBox>campo(Tela, "jCBAgrupador").isSelected());
		clica(Tela, "jBProximo");
		assertEquals("10", Tela.jCodConta.getText());
		clica(Tela, "jBFinal");
		assertEquals("30", Tela.jCodConta.getText());
		clica(Tela, "jBAnterior");
		assertEquals("Banco do Brasil", nome());

		// Não na confirmação mantém a conta
		naTela(() -> digita(Tela.jCodConta, "10"));
		Questao.Resposta = 1;
		clica(Tela, "jExcluir");
		Questao.Resposta = Msg.OK;
		assertEquals("Confirma exclusão?", Questao.ultima());
		clica(Tela, "jConsultar");
		assertEquals("Caixa geral", nome());
		// Answered with OK this time, the delete removes code 10; consulting it or deleting it
		// again both report it as not registered.
		clica(Tela, "jExcluir");
		clica(Tela, "jConsultar");
		assertEquals("Código não cadastrado!", Questao.ultima());
		clica(Tela, "jExcluir");
		assertEquals("Código não cadastrado!", Questao.ultima());

		// A code containing a letter is refused when saving.
		naTela(() -> digita(Tela.jCodConta, "1x"));
		clica(Tela, "jGravar");
		assertEquals("Código inválido!", Questao.ultima());
	}

	@Test
	@Order(1)
	void listarPesquisaPorInicialOuTrechoEDevolveOCodigo() throws Exception {
		SwingUtilities.invokeLater(() -> Programa.<JButton>campo(Tela, "jBListar").doClick());
		ListarContas Lista = Programa.espera(ListarContas.class);
		assertEquals(4, Programa.<JTable>campo(Lista, "jTableLista").getRowCount());
		// uma letra busca no início do nome ou da classificação; mais letras, em qualquer parte
		assertEquals(2, linhas(Lista, "a"));
		// "al" matches Caixa geral and Aluguel anywhere in the name; "1" matches classifications
		// 1, 1.1 and 1.2 at the start; "1." matches only 1.1 and 1.2; "banco" finds Banco whatever
		// the letter case.
		assertEquals(2, linhas(Lista, "al"));
		assertEquals(3, linhas(Lista, "1"));
		assertEquals(2, linhas(Lista, "1."));
		assertEquals(0, linhas(Lista, "x"));
		assertEquals(1, linhas(Lista, "banco"));
		naTela(() -> {
			// After the "banco" search, row 0 is Banco, so selecting it should send code 20 back
			// to the accounts screen.
			Programa.<JTable>campo(Lista, "jTableLista").setRowSelectionInterval(0, 0);
			Lista.jSelecionar.doClick();
		});
		// o Consultar roda na thread da interface depois que o diálogo modal fecha
		naTela(() -> { });
		assertFalse(Lista.isShowing());
		assertEquals("20", Tela.jCodConta.getText());
		assertEquals("Banco", nome());
	}

	static int linhas(ListarContas Lista, String Texto) throws Exception {
		naTela(() -> {
			digita(Lista.jNomePesquisar, Texto);
			Lista.jPesquisar.doClick();
		});
		JTable Tabela = Programa.campo(Lista, "jTableLista");
		// A null table is counted as zero rows.
		return Tabela == null ? 0 : Tabela.getRowCount();
	}
}
