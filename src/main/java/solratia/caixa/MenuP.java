/*
 * Builds the application's main window: a frame sized to the screen, with a menu bar, a toolbar, a
 * status bar and a central panel that shows one working screen at a time. Every toolbar button and
 * the window's close box only click a menu item, so each action is defined once, in that item's
 * listener. Each screen-opening item hides whichever of the other four screens exist, creates its
 * own screen on first use and keeps it in a field for reuse, then adds it to the null-layout
 * content panel and shows it. Menus, items and panels are built lazily by getters that cache into
 * fields, while the toolbar and its buttons are rebuilt on every call. Several listeners reach the
 * frame through Caixa.ExecMenuP and its Questao dialog helper, so that field must be set before
 * those items are clicked.
 */
package solratia.caixa;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

//--------------------------------------------------------------------

public class MenuP extends JFrame
{

  private static final long serialVersionUID = 1L;


  //--------------------------------------------------------------------
  // JANELA PRINCIPAL
  //--------------------------------------------------------------------
    public Msg Questao = new Msg();

    /**
     * Root panel installed as the content pane; getJJanelaP builds it once and returns the same
     * instance afterwards.
     */
    public JPanel jJanelaP = null;

    /**
     * Filled by getMenuPrincipal, which also creates every menu and item field below through their
     * getters.
     */
    public JMenuBar MenuPrincipal = null;

    public JMenu OpcaoArquivo = null;

    /**
     * Clicked through doClick by the toolbar's login button, so it must exist before that button
     * is used.
     */
    public  JMenuItem ItemLogin = null;

    /**
     * Target of both the close box and bSair through doClick; initialize builds it through the
     * menu bar before either can fire.
     */
    public  JMenuItem ItemSair = null;

    public JMenu OpcaoCadastro = null;

    public JMenuItem ItemControleLancamentos = null;

    public JMenuItem ItemControleContas = null;

    public JMenu OpcaoRelatorio = null;

    public JMenuItem ItemListaLancamentos = null;

    public JMenuItem ItemListaContas = null;

    public JMenu OpcaoAdm = null;

    public  JMenuItem ItemControleUsuarios = null;

    public  JMenuItem ItemExecSQL = null;

    public JMenu OpcaoSobre = null;

    public JMenuItem ItemSobre = null;

    /**
     * Reassigned by every getbSair call, so it holds the exit button of the toolbar built last.
     */
    public JButton bSair = null;

    /**
     * Static, unlike the other three screens below, so a single instance is shared by every MenuP;
     * it is null until its menu item is first clicked.
     */
    public static ControleLancamentos ControleLancamentos = null;

    public static ControleContas ControleContas = null;

    /**
     * Null until its menu item is first clicked, which is why every handler null-checks the
     * screens before hiding them.
     */
    public  ListaLancamentos ListaLancamentos = null;

    public  ControleUsuarios ControleUsuarios = null;

    public  ExecSQL ExecSQL = null;


    private JPanel jBarraStatus = null;

    /**
     * Public and not editable, so only code can change the text shown in the status bar.
     */
    public  JTextField jNomeCaixa = null;

    public  JTextField jNomeUsuar = null;

    private JPanel jPanel = null;

    // Painel sem layout onde as telas do sistema sao exibidas
    private JPanel jContentPane = null;

    //--------------------------------------------------------------------
	
    public MenuP()
    {
        super();
        initialize();
    }
    //--------------------------------------------------------------------

    private void initialize() 
    {  
      Toolkit tk = Toolkit.getDefaultToolkit();
      Dimension Desktop = tk.getScreenSize();
      // Leaves 10 pixels of width and 80 of height unused; on a 1366x768 screen the frame becomes
      // 1356x688.
      this.setSize(Desktop.width-10,Desktop.height-80);
      // Centres horizontally, and vertically within the screen height minus 70: for 1366x768, x =
      // (1366-1356)/2 = 5 and y = (768-70-688)/2 = 5.
      this.setLocation((Desktop.width-this.getWidth())/2
                   ,(Desktop.height-70-this.getHeight())/2);
      // The icon is loaded from the classpath path held in Caixa.IconeP.
      this.setIconImage(Toolkit.getDefaultToolkit()
                    .getImage(getClass().getResource(Caixa.IconeP)));
      // The close box does nothing by itself; the listener added below routes it to ItemSair, so
      // closing goes through the same confirmation as the menu.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      this.setResizable(true);

      // Building the menu bar fills the item fields that the toolbar buttons and the close
      // listener click through doClick.
      this.setJMenuBar(getMenuPrincipal());
      this.setContentPane(getJJanelaP());
      this.setTitle("Controle de caixa");
      // The frame stays hidden after construction; showing it is left to the code that creates it.
      this.setVisible(false);

      // Closing the window clicks Sair, so the program ends only if the user confirms.
      this.addWindowListener(new java.awt.event.WindowAdapter() { 
        public void windowClosing(java.awt.event.WindowEvent e) 
        { MenuP.this.ItemSair.doClick(); } 
      });
    }
    //--------------------------------------------------------------------


    private JPanel getJJanelaP()
    {
      // Built on the first call only; later calls return the cached panel.
      if (jJanelaP == null) 
      {
        jJanelaP = new JPanel();
        jJanelaP.setLayout(new BorderLayout());
        // Toolbar at the top, status bar at the bottom, and the screen area in the centre taking
        // all remaining space.
        jJanelaP.add(getBarraBotoes(),java.awt.BorderLayout.NORTH);
        jJanelaP.add(getJBarraStatus(),java.awt.BorderLayout.SOUTH);
        jJanelaP.add(getJContentPane(),java.awt.BorderLayout.CENTER);
      }
      return jJanelaP;
    }


    // ################################################################
    private JMenuBar getMenuPrincipal()
    {
        if (MenuPrincipal == null) 
        {
            MenuPrincipal = new JMenuBar();
            MenuPrincipal.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            // Menus appear left to right in the order they are added.
            MenuPrincipal.add(getOpcaoArquivo());
            MenuPrincipal.add(getOpcaoCadastro());
            MenuPrincipal.add(getOpcaoRelatorio());
            MenuPrincipal.add(getOpcaoAdm());
            MenuPrincipal.add(getOpcaoSobre());
        }
        return MenuPrincipal;
    }
    // ################################################################
    private JToolBar getBarraBotoes()
    { 
      // Not cached: each call makes a new toolbar with new buttons, and its only caller is
      // getJJanelaP, whose result is cached, so it runs once.
      JToolBar jBarraBotoes = new JToolBar();
      jBarraBotoes.setFloatable(true);
      jBarraBotoes.add(getbSair());
      jBarraBotoes.addSeparator();
      jBarraBotoes.add(getbControleLancamentos());
      jBarraBotoes.add(getbRelatorios());
      jBarraBotoes.addSeparator();
      jBarraBotoes.add(getbUsuarios());
      jBarraBotoes.addSeparator();
      jBarraBotoes.add(getbLogin());
      jBarraBotoes.addSeparator();
      return jBarraBotoes;
    }
    // ################################################################
    private JButton getbSair()
    { 
        // Overwrites the bSair field with a fresh button on each call.
        bSair = new JButton();
        bSair.setToolTipText("Fecha o programa");
        bSair.setIcon(new ImageIcon(getClass().getResource("/Imagens/Sair.png")));
        // Delegates to ItemSair so the button and the menu share one exit confirmation.
        bSair.addActionListener(new java.awt.event.ActionListener() 
        { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            { 
              MenuP.this.ItemSair.doClick(); 
            }
        });
        return bSair;
    }
    // ################################################################
    private JButton getbControleLancamentos()
    { 
        JButton bAcesso = new JButton();
        bAcesso.setToolTipText("Lançamentos");
        bAcesso.setIcon(new ImageIcon(getClass().getResource("/Imagens/Caixa.png")));
        // Clicks ItemControleLancamentos, so the button opens the same screen as the menu item.
        bAcesso.addActionListener(new java.awt.event.ActionListener() 
        { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            { 
              MenuP.this.ItemControleLancamentos.doClick(); 
            }
        });
        return bAcesso;
    }
    // ################################################################
    private JButton getbRelatorios()
    { 
        JButton bRelatorios = new JButton();
        bRelatorios.setToolTipText("Lista lançamentos");
        bRelatorios.setIcon(new ImageIcon(getClass().getResource("/Imagens/Relatorios.png")));
        // Clicks ItemListaLancamentos, reusing that item's listener.
        bRelatorios.addActionListener(new java.awt.event.ActionListener() 
        { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            { 
              MenuP.this.ItemListaLancamentos.doClick(); 
            }
        });
        return bRelatorios;
    }
    // ################################################################
    private JButton getbUsuarios()
    ///////////////////////////////////////////////////////////////////
    { 
        JButton bUsuarios = new JButton();
        bUsuarios.setToolTipText("Controle de usuários do sistema");
        bUsuarios.setIcon(new ImageIcon(getClass().getResource("/Imagens/Usuarios.png")));
        // Clicks ItemControleUsuarios, reusing that item's listener.
        bUsuarios.addActionListener(new java.awt.event.ActionListener() 
        { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            { 
              MenuP.this.ItemControleUsuarios.doClick(); 
            }
        });
        return bUsuarios;
    }
    // ################################################################
    private JButton getbLogin()
    ///////////////////////////////////////////////////////////////////
    { 
        JButton bLogin = new JButton();
        bLogin.setToolTipText("Login ou troca do usuário autenticado");
        bLogin.setIcon(new ImageIcon(getClass().getResource("/Imagens/Login.png")));
        // Clicks ItemLogin, which hides the open screen before asking for a login.
        bLogin.addActionListener(new java.awt.event.ActionListener() 
        { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            { 
              MenuP.this.ItemLogin.doClick(); 
            }
        });
        return bLogin;
    }

    // ################################################################
    private JMenu getOpcaoArquivo()
    ///////////////////////////////////////////////////////////////////
    {
        // Each menu getter builds its menu and items once and returns the cached menu afterwards.
        if (OpcaoArquivo == null) 
        {
            OpcaoArquivo = new JMenu();
            OpcaoArquivo.setText("Arquivo");
            OpcaoArquivo.setMnemonic(java.awt.event.KeyEvent.VK_A);
            OpcaoArquivo.add(getItemLogin());
            OpcaoArquivo.addSeparator();
            OpcaoArquivo.add(getItemSair());
        }
        return OpcaoArquivo;
    }
    // ################################################################
    private JMenu getOpcaoCadastro()
    ///////////////////////////////////////////////////////////////////
    {
        if (OpcaoCadastro == null) 
        {
            OpcaoCadastro = new JMenu();
            OpcaoCadastro.setText("Cadastros");
            OpcaoCadastro.setMnemonic(java.awt.event.KeyEvent.VK_D);

            OpcaoCadastro.add(getItemControleLancamentos());

            OpcaoCadastro.add(getItemControleContas());
        }
        return OpcaoCadastro;
    }
    // ################################################################
    private JMenu getOpcaoRelatorio()
    ///////////////////////////////////////////////////////////////////
    {
        if (OpcaoRelatorio == null) 
        {
            OpcaoRelatorio = new JMenu();
            OpcaoRelatorio.setText("Relatórios");
            OpcaoRelatorio.setMnemonic(java.awt.event.KeyEvent.VK_R);
            OpcaoRelatorio.add(getItemListaLancamentos());
        }
        return OpcaoRelatorio;
    }
    // ################################################################
    private JMenu getOpcaoAdm()
    ///////////////////////////////////////////////////////////////////
    {
        if (OpcaoAdm == null) 
        {
            OpcaoAdm = new JMenu();
            OpcaoAdm.setText("Sistema");
            OpcaoAdm.setMnemonic(java.awt.event.KeyEvent.VK_I);
            OpcaoAdm.add(getItemControleUsuarios());
            OpcaoAdm.add(getItemExecSQL());
        }
        return OpcaoAdm;
    }
    // ################################################################
    private JMenu getOpcaoSobre()
    ///////////////////////////////////////////////////////////////////
    {
        if (OpcaoSobre == null) 
        {
            OpcaoSobre = new JMenu();
            OpcaoSobre.setText("Sobre");
            OpcaoSobre.setMnemonic(java.awt.event.KeyEvent.VK_B);
            OpcaoSobre.add(getItemSobre());
        }
        return OpcaoSobre;
    }
    // ################################################################
    private JMenuItem getItemLogin()
    ///////////////////////////////////////////////////////////////////
    {
        if (ItemLogin == null) 
        {
            ItemLogin = new JMenuItem();
            ItemLogin.setText("Login de usuários");
            ItemLogin.setMnemonic(java.awt.event.KeyEvent.VK_L);
            ItemLogin.addActionListener(new java.awt.event.ActionListener() 
            { 
              public void actionPerformed(java.awt.event.ActionEvent e) 
              {
                // Hides every screen that has been created; a field that is still null was never
                // opened, so there is nothing to hide.
                if (ControleLancamentos != null) 
                  ControleLancamentos.setVisible(false); 
                if (ControleContas != null) 
                  ControleContas.setVisible(false); 
                if (ControleUsuarios != null) 
                  ControleUsuarios.setVisible(false); 
                if (ExecSQL != null) 
                  ExecSQL.setVisible(false); 
                if (ListaLancamentos != null) 
                  ListaLancamentos.setVisible(false); 

                // A new dialog is made on every click, sized from the main frame's current width
                // and height read through Caixa.ExecMenuP.
                Login Login = new Login(Caixa.ExecMenuP.getWidth()
                                       ,Caixa.ExecMenuP.getHeight());
                // Modal, so setVisible(true) below blocks this listener until the dialog is
                // closed.
                Login.setModal(true);
                // Pre-fills jCodCaixa with Caixa.COD_CAIXA and selects any text in jCodAcesso, so
                // typing replaces it.
                Login.jCodCaixa.setText(Caixa.COD_CAIXA);
                Login.jCodAcesso.selectAll();
                Login.jCodAcesso.requestFocus();
                Login.setVisible(true);
              }
            });

        }
        return ItemLogin;
    }
    // ################################################################
    private JMenuItem getItemSobre()
    ///////////////////////////////////////////////////////////////////
    {
        if (ItemSobre == null) 
        {
          ItemSobre = new JMenuItem();
          ItemSobre.setText("Sobre o Sistema");
          ItemSobre.setMnemonic(java.awt.event.KeyEvent.VK_S);
          ItemSobre.addActionListener(new java.awt.event.ActionListener() 
          { 
            public void actionPerformed(java.awt.event.ActionEvent e) 
            {
              // The two notices are inserted into the HTML text built below.
              String MsgDemoC = "<br>Versão gratuita e simplificada.";              
              String MsgDemoM = "<br>Adiquira a versão completa para usar todos os " 
                              + "recursos da ultima versão.";

              // Starts with <html>, so the option pane renders it as HTML, with a centred bold
              // heading and a rule under it.
              String Sobre= 
  "<html><center>"
+ "<b><big><font color='#0000FF'>Sistema para controle de caixa,<br>"
+ "receitas e despesas</font>"
+ MsgDemoC
+ "</big></b></center>"
+ "<br><hr size='5'>"
+ "Autor: <b>Fulano de Tal</b><br>"
+ "Fones: <b>(00)0000-0000</b> - <b>(00)0000-0000</b><br>"
+ "Site: <b><a href='http://www.sistema.example'>http://www.sistema.example</a></b>"
+ "<br>E-mail: <i>contato@sistema.example</i><br>"
+ MsgDemoM
+ "<br></html>";

            // Shown through the shared Msg helper with a single Ok button, parented on the main
            // frame.
            Caixa.ExecMenuP.Questao.showMsg(Caixa.ExecMenuP,Sobre);
            }
          });
        }
        return ItemSobre;
    }
    // ################################################################
    private JMenuItem getItemSair()
    ///////////////////////////////////////////////////////////////////
    {
        if (ItemSair == null) 
        {
            ItemSair = new JMenuItem();
            ItemSair.setText("Sair");
            ItemSair.setMnemonic(java.awt.event.KeyEvent.VK_S);
            ItemSair.addActionListener(new java.awt.event.ActionListener() 
            {
              public void actionPerformed(java.awt.event.ActionEvent e) 
              {
                // Msg.OK is 0, the index of Sim in the SimNao choices, so only Sim exits; Não
                // returns 1 and closing the dialog returns -1, both leaving the program running.
                if (Caixa.ExecMenuP.Questao.showMsgConf(Caixa.ExecMenuP
                           , "Sair do programa agora?"
                           ,Msg.SIM_NAO) == Msg.OK)
                  System.exit(0);	
              }
           });
        }
        return ItemSair;
    }
  // ################################################################
  private JMenuItem getItemControleLancamentos()
  ///////////////////////////////////////////////////////////////////
  {
    if (ItemControleLancamentos == null) 
    { 
      ItemControleLancamentos = new JMenuItem();
      ItemControleLancamentos.setText("Lançamentos");
      ItemControleLancamentos.setMnemonic(java.awt.event.KeyEvent.VK_L);
      ItemControleLancamentos.addActionListener(new java.awt.event.ActionListener()
      { 
        public void actionPerformed(java.awt.event.ActionEvent e) 
        {
          // Created on the first click and kept in the static field, so later clicks reuse the
          // same screen object.
          if (ControleLancamentos == null)
            ControleLancamentos = new ControleLancamentos();

          if (ControleContas != null)
            ControleContas.setVisible(false);

          if (ListaLancamentos != null)
            ListaLancamentos.setVisible(false);

          if (ControleUsuarios != null)
            ControleUsuarios.setVisible(false);

          if (ExecSQL != null)
            ExecSQL.setVisible(false);

          // The content panel has a null layout, so the CENTER constraint has no effect; adding a
          // component that is already in the panel moves it rather than adding a second copy.
          jContentPane.add(ControleLancamentos,java.awt.BorderLayout.CENTER);
          // Refills jSBTipoLanc1 on every opening, not only when the screen is first created.
          Caixa.carregaTipoLancamentos(ControleLancamentos.jSBTipoLanc1);

          // With no layout manager nothing sizes the screen, so it is given the content panel's
          // size at the moment of the click.
          ControleLancamentos.setSize(jContentPane.getSize());
          ControleLancamentos.setVisible(true);
        }
       });
    }
    return ItemControleLancamentos;
  }

  // ################################################################
    private JMenuItem getItemControleContas()
    ///////////////////////////////////////////////////////////////////
    {
        if (ItemControleContas == null) 
        {
            ItemControleContas = new JMenuItem();
            ItemControleContas.setText("Controle de contas lançamentos");
            ItemControleContas.setMnemonic(java.awt.event.KeyEvent.VK_O);
            ItemControleContas.addActionListener(new java.awt.event.ActionListener() 
            {
              public void actionPerformed(java.awt.event.ActionEvent e) 
              {
                if (ControleLancamentos != null)
                  ControleLancamentos.setVisible(false);

                // Same pattern as the Lançamentos item: one shared screen, created on the first
                // click and reused afterwards.
                if (ControleContas == null)
                  ControleContas = new ControleContas();

                if (ListaLancamentos != null)
                    ListaLancamentos.setVisible(false);

                if (ControleUsuarios != null)
                  ControleUsuarios.setVisible(false);

                if (ExecSQL != null)
                  ExecSQL.setVisible(false);

                jContentPane.add(ControleContas,java.awt.BorderLayout.CENTER);
                // jSBTipoConta is refilled through Caixa.carregaTipoLancamentos on each opening.
                Caixa.carregaTipoLancamentos(ControleContas.jSBTipoConta);
                ControleContas.setVisible(true);
              }
            });
        }
        return ItemControleContas;
    }
    // ################################################################
    private JMenuItem getItemListaLancamentos()
    ///////////////////////////////////////////////////////////////////
    {
        if (ItemListaLancamentos == null) 
        {
            ItemListaLancamentos = new JMenuItem();
            ItemListaLancamentos.setText("Lista lançamentos");
            ItemListaLancamentos.setMnemonic(java.awt.event.KeyEvent.VK_A);
            ItemListaLancamentos.addActionListener(new java.awt.event.ActionListener()
            { 
              public void actionPerformed(java.awt.event.ActionEvent e) 
              {
                if (ControleLancamentos != null)
                  ControleLancamentos.setVisible(false);

                if (ControleContas != null)
                  ControleContas.setVisible(false);

                if (ControleUsuarios != null)
                  ControleUsuarios.setVisible(false);

                if (ExecSQL != null)
                  ExecSQL.setVisible(false);

                // Created once and then kept in the field, so later openings show the same screen
                // object.
                if (ListaLancamentos == null)
                  ListaLancamentos = new ListaLancamentos();

                jContentPane.add(ListaLancamentos,java.awt.BorderLayout.CENTER);
              
                // Fetched anew on each opening with the arguments "S" and "N", and stored in
                // DadosSB before carregajSBContas runs.
                ListaLancamentos.DadosSB = 
                Caixa.listaContasLancamentos("S","N");
                ListaLancamentos.carregajSBContas();
  
                ListaLancamentos.setVisible(true);
              }
            });
        }
        return ItemListaLancamentos;
    }

    // ################################################################
    private JMenuItem getItemControleUsuarios()
    ///////////////////////////////////////////////////////////////////
    { 
        if (ItemControleUsuarios == null) 
        { 
	  ItemControleUsuarios = new JMenuItem();
	  ItemControleUsuarios.setText("Controle de usuários");
	  ItemControleUsuarios.setMnemonic(java.awt.event.KeyEvent.VK_U);
	  ItemControleUsuarios.addActionListener(new java.awt.event.ActionListener() 
	  { 
	    public void actionPerformed(java.awt.event.ActionEvent e) 
	    {
	      if (ControleLancamentos != null)
                ControleLancamentos.setVisible(false);

              if (ControleContas != null)
                ControleContas.setVisible(false);

              if (ListaLancamentos != null)
                ListaLancamentos.setVisible(false);

              // An instance field, unlike the two static screens, so it is created once per frame
              // on the first click.
              if (ControleUsuarios == null)
                ControleUsuarios = new ControleUsuarios();

              if (ExecSQL != null)
                ExecSQL.setVisible(false);

              jContentPane.add(ControleUsuarios,java.awt.BorderLayout.CENTER);
              ControleUsuarios.setVisible(true);
            }
          });
        }
        return ItemControleUsuarios;
    }

    // ################################################################
    private JMenuItem getItemExecSQL()
    ///////////////////////////////////////////////////////////////////
    { 
        if (ItemExecSQL == null) 
        { 
	  ItemExecSQL = new JMenuItem();
	  ItemExecSQL.setText("Executa comandos SQL");
	  ItemExecSQL.setMnemonic(java.awt.event.KeyEvent.VK_X);
	  ItemExecSQL.addActionListener(new java.awt.event.ActionListener() 
	  { 
	    public void actionPerformed(java.awt.event.ActionEvent e) 
	    {
              if (ControleLancamentos != null)
                ControleLancamentos.setVisible(false);

              if (ControleContas != null)
                ControleContas.setVisible(false);

              if (ListaLancamentos != null)
                ListaLancamentos.setVisible(false);

              if (ControleUsuarios != null)
                ControleUsuarios.setVisible(false);

              // Created on the first click and reused afterwards, like the other screens.
              if (ExecSQL == null)
                ExecSQL = new ExecSQL();

              jContentPane.add(ExecSQL,java.awt.BorderLayout.CENTER);

              // Sized to the content panel at click time, since the null layout does not size it.
              ExecSQL.setSize(jContentPane.getSize());
              ExecSQL.setVisible(true);
            }
          });
        }
        return ItemExecSQL;
    }
    // ################################################################
    private JPanel getJBarraStatus()
    {
        if (jBarraStatus == null) {
            jBarraStatus = new JPanel();
            jBarraStatus.setLayout(new BorderLayout());
            jBarraStatus.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
            // BorderLayout at SOUTH stretches the width, so only the 30-pixel preferred height has
            // an effect here.
            jBarraStatus.setPreferredSize(new java.awt.Dimension(1,30));
            jBarraStatus.add(getJPanel(), java.awt.BorderLayout.CENTER);
        }
        return jBarraStatus;
    }

    private JTextField getJNomeCaixa()
    {
        if (jNomeCaixa == null) {
            jNomeCaixa = new JTextField();
            jNomeCaixa.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 14));
            jNomeCaixa.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            jNomeCaixa.setText("Caixa");
            jNomeCaixa.setPreferredSize(new java.awt.Dimension(330,23));
            // Display only; the user cannot type into it.
            jNomeCaixa.setEditable(false);
        }
        return jNomeCaixa;
    }
    private JTextField getJNomeUsuar()
    {
        if (jNomeUsuar == null) {
            jNomeUsuar = new JTextField();
            jNomeUsuar.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 14));
            jNomeUsuar.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            jNomeUsuar.setText("Usuário:");
            jNomeUsuar.setPreferredSize(new java.awt.Dimension(150,23));
            jNomeUsuar.setEditable(false);
        }
        return jNomeUsuar;
    }
    private JPanel getJPanel()
    {
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new BorderLayout());
            jPanel.add(getJNomeUsuar(), java.awt.BorderLayout.CENTER);
            // The caixa field keeps its 330-pixel preferred width on the west side, and the user
            // field in the centre takes the remaining width.
            jPanel.add(getJNomeCaixa(), java.awt.BorderLayout.WEST);
        }
        return jPanel;
    }

    private JPanel getJContentPane()
    {
        if (jContentPane == null) 
        {
            jContentPane = new JPanel();
            // Null layout: each screen added here is placed by its own bounds, starting at the
            // panel's origin, and is never resized by the panel.
            jContentPane.setLayout(null);
        }
        return jContentPane;
    }


}
