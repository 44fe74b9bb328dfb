package solratia.caixa;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.firebirdsql.management.FBManager;

/**
 * Inicia o programa como o usuário o inicia (Caixa.main), sobre um banco de teste criado de novo a
 * partir de src/main/sql/Caixa.sql. Cada classe de teste roda numa JVM própria.
 */
class Programa {

	static final String ARQUIVO = "/var/lib/firebird/3.0/data/caixa-teste.fdb";
	static final MsgTeste Questao = new MsgTeste();

	static Login inicia() throws Exception {
		FBManager Manager = new FBManager();
		Manager.setServer("localhost");
		Manager.setPort(3050);
		Manager.setDefaultCharacterSet("UTF8");
		Manager.setForceCreate(true);
		Manager.start();
		Manager.createDatabase(ARQUIVO, "CAIXA", "caixa");
		Manager.stop();
		Process Isql = new ProcessBuilder("isql-fb", "-q", "-bail", "-ch", "UTF8", "-user", "CAIXA", "-password", "caixa",
				"-i", "src/main/sql/Caixa.sql", "localhost/3050:" + ARQUIVO).inheritIO().start();
		if (Isql.waitFor() != 0) {
			throw new IllegalStateException("Falha ao criar o banco de teste");
		}
		Path Ini = Path.of("target", "BDCaixaTeste.ini");
		Files.writeString(Ini, "jdbc:firebirdsql://localhost:3050/" + ARQUIVO + "?user=CAIXA&password=caixa&charSet=UTF-8\n");

		Caixa.ExecMenuP.Questao = Questao;
		new Thread(() -> Caixa.main(new String[] { Ini.toString() })).start();
		return espera(Login.class);
	}

	/** Inicia o programa e entra como o administrador do banco novo. */
	static void entraAdministrador() throws Exception {
		entra(inicia(), "001admin", "1");
	}

	static void entra(Login Login, String CodAcesso, String CodCaixa) throws Exception {
		naTela(() -> {
			Login.jCodCaixa.setText(CodCaixa);
			digita(Login.jCodAcesso, CodAcesso);
			// o Enter no código de acesso aciona o botão Entrar
			Login.jCodAcesso.dispatchEvent(new KeyEvent(Login.jCodAcesso, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
	}

	/** Como ao digitar: troca o texto e solta uma tecla, o que libera os botões que dependem dele. */
	static void digita(JTextComponent Campo, String Texto) {
		Campo.setText(Texto);
		Campo.dispatchEvent(new KeyEvent(Campo, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
	}

	/** Componente privado de uma tela, pelo nome do campo. */
	@SuppressWarnings("unchecked")
	static <T> T campo(Object Tela, String Nome) {
		try {
			Field Campo = Tela.getClass().getDeclaredField(Nome);
			Campo.setAccessible(true);
			return (T) Campo.get(Tela);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(Nome, e);
		}
	}

	/** Clica no botão da tela, pelo nome do campo, e espera a ação terminar. */
	static void clica(Object Tela, String Botao) throws Exception {
		naTela(() -> ((JButton) campo(Tela, Botao)).doClick());
	}

	/** Espera a janela da classe indicada aparecer (um diálogo modal que outra ação abriu). */
	static <T extends Window> T espera(Class<T> Classe) throws Exception {
		for (int Vez = 0; Vez < 300; Vez++) {
			for (Window Janela : Window.getWindows()) {
				if (Classe.isInstance(Janela) && Janela.isShowing()) {
					return Classe.cast(Janela);
				}
			}
			Thread.sleep(100);
		}
		throw new IllegalStateException("Janela não apareceu: " + Classe.getSimpleName());
	}

	/**
	 * Executa o SQL do teste na conexão do programa, com os valores como parâmetros; de uma consulta
	 * devolve a primeira coluna da primeira linha.
	 */
	static String sql(String Sql, Object... Valores) throws Exception {
		try (PreparedStatement Comando = Caixa.con.prepareStatement(Sql)) {
			for (int Valor = 0; Valor < Valores.length; Valor++) {
				Comando.setObject(Valor + 1, Valores[Valor]);
			}
			if (!Comando.execute()) {
				return null;
			}
			ResultSet Linhas = Comando.getResultSet();
			return Linhas.next() ? Linhas.getString(1) : null;
		}
	}

	/** Executa a ação na thread da interface e espera o fim. */
	static void naTela(Runnable Acao) throws Exception {
		SwingUtilities.invokeAndWait(Acao);
	}
}
