package solratia.caixa;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

/**
 * Responde às mensagens do programa sem abrir diálogos: guarda cada texto e responde Resposta às
 * confirmações.
 */
class MsgTeste extends Msg {

	private static final long serialVersionUID = 1L;
	final List<String> Mensagens = new ArrayList<String>();
	int Resposta = Msg.OK;

	public int showMsgConf(Component JanelaPai, String Mensagem, int optionType) {
		Mensagens.add(Mensagem);
		return Resposta;
	}

	public void showMsg(Component JanelaPai, String Mensagem) {
		Mensagens.add(Mensagem);
	}

	String ultima() {
		return Mensagens.isEmpty() ? null : Mensagens.get(Mensagens.size() - 1);
	}
}
