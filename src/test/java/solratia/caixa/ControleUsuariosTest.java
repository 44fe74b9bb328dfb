/*
 * Creates user 3 on the users screen and checks each change through real logins from the Arquivo
 * menu, where the access code is the three-digit user number followed by the password. After each
 * check as user 3, the test logs back in as user 1, restoring the administrator rights needed to
 * keep using the screen. The single test covers inclusion, the "Alterar senha" rule, navigation
 * and deletion in that order, with each step relying on the one before.
 */
package solratia.caixa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solratia.caixa.Programa.clica;
import static solratia.caixa.Programa.digita;
import static solratia.caixa.Programa.naTela;

import javax.swing.JCheckBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sistema > Controle de usuários, e o login dos usuários feitos nele. */
class ControleUsuariosTest {

	static MsgTeste Questao = Programa.Questao;
	static MenuP Menu = Caixa.ExecMenuP;
	static ControleUsuarios Tela;

	@BeforeAll
	static void abre() throws Exception {
		Programa.entraAdministrador();
		naTela(() -> Menu.ItemControleUsuarios.doClick());
		Tela = Menu.ControleUsuarios;
	}

	/** Entra pelo menu Arquivo > Login de usuários; devolve se o login fechou o diálogo. */
	static boolean login(String CodAcesso) throws Exception {
		SwingUtilities.invokeLater(() -> Menu.ItemLogin.doClick());
		Login Login = Programa.espera(Login.class);
		Programa.entra(Login, CodAcesso, "1");
		// A refused login leaves the modal dialog open; it is disposed here so the next call waits
		// for a fresh dialog.
		if (Login.isShowing()) {
			naTela(() -> Login.dispose());
			return false;
		}
		return true;
	}

	@Test
	void incluiAlteraSenhaSoQuandoMarcadoNavegaEExclui() throws Exception {
		naTela(() -> {
			digita(Tela.jCodUsuar, "3");
			Programa.<JTextField>campo(Tela, "jNomeUsuar").setText("Operador");
			Programa.<JPasswordField>campo(Tela, "jSenhaUsuar").setText("abc");
			Programa.<JCheckBox>campo(Tela, "jCBLancamento").setSelected(true);
			Programa.<JCheckBox>campo(Tela, "jCBConsulta").setSelected(true);
		});
		clica(Tela, "jGravar");
		assertEquals("Código não cadastrado! \n\nConfirma inclusão de novo código?", Questao.ultima());

		// With lançamento and consulta checked, user 3 gets lançamentos, while contas and
		// administração stay locked.
		assertTrue(login("003abc"));
		assertEquals("Usuário: (3) Operador", Menu.jNomeUsuar.getText());
		assertTrue(Menu.ItemControleLancamentos.isEnabled());
		assertFalse(Menu.ItemControleContas.isEnabled());
		assertFalse(Menu.OpcaoAdm.isEnabled());
		assertTrue(login("001admin"));

		// Sem "Alterar senha" a senha digitada não é gravada
		naTela(() -> digita(Tela.jCodUsuar, "3"));
		clica(Tela, "jConsultar");
		assertEquals("Operador", Programa.<JTextField>campo(Tela, "jNomeUsuar").getText());
		naTela(() -> {
			Programa.<JTextField>campo(Tela, "jNomeUsuar").setText("Operador 3");
			Programa.<JPasswordField>campo(Tela, "jSenhaUsuar").setText("nova");
		});
		clica(Tela, "jGravar");
		assertEquals("Código já cadastrado! \n\nConfirma alteração?", Questao.ultima());
		// The name change is saved but the typed password "nova" is not, so "003nova" is refused
		// and "003abc" still works.
		assertFalse(login("003nova"));
		assertTrue(login("003abc"));
		assertEquals("Usuário: (3) Operador 3", Menu.jNomeUsuar.getText());
		assertTrue(login("001admin"));

		// The screen still holds user 3, so checking "Alterar senha" and saving now replaces "abc"
		// with "nova".
		naTela(() -> {
			Programa.<JPasswordField>campo(Tela, "jSenhaUsuar").setText("nova");
			Programa.<JCheckBox>campo(Tela, "jCBAlterarSenha").setSelected(true);
		});
		clica(Tela, "jGravar");
		assertFalse(login("003abc"));
		assertTrue(login("003nova"));
		assertTrue(login("001admin"));

		// Consultado e gravado com "Alterar senha" sem digitar outra: a senha continua a mesma
		naTela(() -> digita(Tela.jCodUsuar, "3"));
		clica(Tela, "jConsultar");
		naTela(() -> Programa.<JCheckBox>campo(Tela, "jCBAlterarSenha").setSelected(true));
		clica(Tela, "jGravar");
		assertTrue(login("003nova"));
		assertTrue(login("001admin"));

		// With the code empty, Inicio goes to user 1, the administrator, and user 3 comes right
		// after it.
		naTela(() -> digita(Tela.jCodUsuar, ""));
		clica(Tela, "jBInicio");
		assertEquals("1", Tela.jCodUsuar.getText());
		assertTrue(Programa.<JCheckBox>campo(Tela, "jCBAdm").isSelected());
		clica(Tela, "jBProximo");
		assertEquals("3", Tela.jCodUsuar.getText());
		assertFalse(Programa.<JCheckBox>campo(Tela, "jCBAdm").isSelected());
		clica(Tela, "jBAnterior");
		assertEquals("1", Tela.jCodUsuar.getText());
		clica(Tela, "jBFinal");
		assertEquals("3", Tela.jCodUsuar.getText());

		clica(Tela, "jExcluir");
		assertEquals("Confirma exclusão?", Questao.ultima());
		clica(Tela, "jConsultar");
		assertEquals("Código não cadastrado!", Questao.ultima());
		// Once deleted, user 3 can no longer log in.
		assertFalse(login("003nova"));
	}
}
