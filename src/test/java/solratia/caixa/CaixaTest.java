/*
 * Drives the main menu window through start-up, login, the exit prompts, the About message and the
 * SQL window, checking titles, menu enablement and the messages collected by Programa.Questao.
 * Methods run in @Order sequence and share one running program, so each test starts from the state
 * the one before it left. Test 3 creates user 2 and ends logged in as administrator, which tests 4
 * to 6 need. Dialogs that block are opened with invokeLater and then awaited through
 * Programa.espera.
 */
package solratia.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Início, login, saída, sobre e execução de SQL, pela janela principal. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CaixaTest {

	/**
	 * Login1 is the start-up dialog returned by Programa.inicia; Menu and Questao are read once,
	 * when the class is initialized, and are shared by all tests.
	 */
	static Login Login1;
	static MenuP Menu = Caixa.ExecMenuP;
	static MsgTeste Questao = Programa.Questao;

	@BeforeAll
	static void inicia() throws Exception {
		Login1 = Programa.inicia();
	}

	@Test
	@Order(1)
	void iniciaComEmpresaCaixaEMenusBloqueados() {
		assertEquals("Minha Empresa", Menu.getTitle());
		assertEquals("Caixa 1", Menu.jNomeCaixa.getText());
		assertTrue(Menu.isShowing());
		assertTrue(Login1.isModal());
		assertFalse(Menu.ItemControleLancamentos.isEnabled());
		assertFalse(Menu.ItemControleContas.isEnabled());
		assertFalse(Menu.OpcaoRelatorio.isEnabled());
		assertFalse(Menu.OpcaoAdm.isEnabled());
	}

	@Test
	@Order(2)
	void loginRecusaCodigoCurtoNaoNumericoSenhaErradaECaixaInexistente() throws Exception {
		// The access code is a three-digit user number followed by the password, and the second
		// argument is the cash register code. In order: "01" is too short, "A01admin" has a
		// non-numeric user part, "001errada" has the wrong password for user 1, register "X" is
		// not a number, and register "9" is not registered.
		Programa.entra(Login1, "01", "1");
		assertTrue(Questao.ultima().startsWith("Código de acesso inválido!\n"));
		Programa.entra(Login1, "A01admin", "1");
		assertEquals("Código de acesso inválido!", Questao.ultima());
		Programa.entra(Login1, "001errada", "1");
		assertEquals("Usuário não cadastrado ou senha não confere!", Questao.ultima());
		Programa.entra(Login1, "001admin", "X");
		assertEquals("Código do caixa inválido!", Questao.ultima());
		Programa.entra(Login1, "001admin", "9");
		assertEquals("Caixa selecionado não cadastrado!", Questao.ultima());
		// None of these refusals closes the dialog or unlocks the administrator menu.
		assertTrue(Login1.isShowing());
		assertFalse(Menu.OpcaoAdm.isEnabled());
	}

	@Test
	@Order(3)
	void loginLiberaOsMenusQueOUsuarioPode() throws Exception {
		Programa.entra(Login1, "001admin", "1");
		assertFalse(Login1.isShowing());
		assertEquals("Usuário: (1) Administrador", Menu.jNomeUsuar.getText());
		assertTrue(Menu.ItemControleLancamentos.isEnabled());
		assertTrue(Menu.ItemControleContas.isEnabled());
		assertTrue(Menu.ItemListaLancamentos.isEnabled());
		assertTrue(Menu.ItemControleUsuarios.isEnabled());

		// Um usuário só do financeiro, pelo login do menu Arquivo
		Programa.sql("INSERT INTO USUARIOS (COD_USUAR, NOME_USUAR, SENHA_USUAR, FINANCEIRO_USUAR, LANCAMENTO_USUAR, "
				+ "CONSULTA_USUAR, ADMINISTRADOR_USUAR) VALUES (?, ?, ?, ?, ?, ?, ?)", 2, "Financeiro", Caixa.geraCodigo("fin"), "S", "N", "N", "N");
		// User 2 has only the financeiro flag and the password "fin", so "002fin" enables contas
		// and relatórios but leaves lançamentos and administração locked. The menu login opens a
		// modal dialog whose show call blocks until it closes, so the click is queued with
		// invokeLater and espera then picks up the new dialog.
		SwingUtilities.invokeLater(() -> Menu.ItemLogin.doClick());
		Login Login2 = Programa.espera(Login.class);
		Programa.entra(Login2, "002fin", "1");
		assertFalse(Login2.isShowing());
		assertEquals("Usuário: (2) Financeiro", Menu.jNomeUsuar.getText());
		assertTrue(Menu.ItemControleContas.isEnabled());
		assertTrue(Menu.OpcaoRelatorio.isEnabled());
		assertFalse(Menu.ItemControleLancamentos.isEnabled());
		assertFalse(Menu.OpcaoAdm.isEnabled());

		// O mesmo usuário com lançamento e sem consulta
		Programa.sql("UPDATE USUARIOS SET LANCAMENTO_USUAR = ? WHERE COD_USUAR = ?", "S", 2);
		SwingUtilities.invokeLater(() -> Menu.ItemLogin.doClick());
		Programa.entra(Programa.espera(Login.class), "002fin", "1");
		assertTrue(Menu.ItemControleLancamentos.isEnabled());

		// Ending logged in as user 1 restores the administrator menus that the later ordered tests
		// use.
		SwingUtilities.invokeLater(() -> Menu.ItemLogin.doClick());
		Programa.entra(Programa.espera(Login.class), "001admin", "1");
		assertTrue(Menu.OpcaoAdm.isEnabled());
	}

	@Test
	@Order(4)
	void sairPerguntaAntesPeloMenuBotaoJanelaELogin() throws Exception {
		// Declining every confirmation lets all four exit routes be counted while the program
		// keeps running: the menu item, the toolbar button, the window close and the login
		// dialog's jSair.
		Questao.Resposta = 1; // Não
		Questao.Mensagens.clear();
		Programa.naTela(() -> Menu.ItemSair.doClick());
		Programa.naTela(() -> Menu.bSair.doClick());
		Programa.naTela(() -> Menu.dispatchEvent(new WindowEvent(Menu, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeLater(() -> Menu.ItemLogin.doClick());
		Login Login3 = Programa.espera(Login.class);
		Programa.clica(Login3, "jSair");
		assertEquals(4, Questao.Mensagens.size());
		for (String Mensagem : Questao.Mensagens) {
			assertEquals("Sair do programa agora?", Mensagem);
		}
		assertTrue(Menu.isShowing());
		// The login dialog stays open after the declined exit, so it is used to log back in;
		// Resposta is set back to Msg.OK so later confirmations are accepted.
		Programa.entra(Login3, "001admin", "1");
		Questao.Resposta = Msg.OK;
	}

	@Test
	@Order(5)
	void sobreMostraAMensagem() throws Exception {
		Programa.naTela(() -> Menu.ItemSobre.doClick());
		assertTrue(Questao.ultima().contains("Sistema para controle de caixa"));
	}

	@Test
	@Order(6)
	void executaComandosSql() throws Exception {
		Programa.naTela(() -> Menu.ItemExecSQL.doClick());
		ExecSQL Tela = Menu.ExecSQL;
		assertTrue(Tela.isShowing());

		Programa.naTela(() -> {
			Tela.jComandoSql.setText("UPDATE USUARIOS SET OBS_USUAR = 'Alterado' WHERE COD_USUAR = 1");
			Tela.jExecutar.doClick();
			Tela.jComandoSql.setText("select COD_USUAR, OBS_USUAR from USUARIOS order by COD_USUAR");
			Tela.jExecutar.doClick();
		});
		// Two rows are expected, users 1 and 2, the second from the insert in test 3. The
		// lowercase select still took the query path and shows the value written by the UPDATE.
		assertEquals(2, Tela.jTableResultado.getRowCount());
		assertEquals(1, Tela.jTableResultado.getValueAt(0, 0));
		assertEquals("Alterado", Tela.jTableResultado.getValueAt(0, 1));
		assertTrue(Tela.jTableResultado.getColumnName(0).contains("COD_USUAR"));

		Questao.Mensagens.clear();
		// Both failures run in one call so their messages arrive in order. The bad SELECT returns
		// null and ExecSQL shows its own message, while "APAGA TUDO" is not a SELECT and goes to
		// Caixa.executaSql.
		Programa.naTela(() -> {
			Tela.jComandoSql.setText("SELECT * FROM NAO_EXISTE");
			Tela.jExecutar.doClick();
			Tela.jComandoSql.setText("APAGA TUDO");
			Tela.jExecutar.doClick();
		});
		assertEquals("Falha ao executar comando SQL!", Questao.Mensagens.get(0));
		assertTrue(Questao.Mensagens.get(1).startsWith("Falha ao executar query!"));
	}
}
