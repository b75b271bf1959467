/*
 * A Swing window that lets the user pick a jar archive, unpacks it into a temporary directory and
 * browses it in internal explorer frames on a desktop pane. The constructor only enables window
 * events, so jbInit must be called afterwards to build the menus, toolbar, status bar and desktop
 * pane. The open button's listener fills the shared fields jar, dir, tempDir and systemExplorer.
 * The Exit menu item and the window close both go through jMenuFileExit_actionPerformed, which
 * removes tempDir recursively before the JVM exits.
 */
package weblogic.marathon.old.ui.file.test;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.JTree;

import weblogic.marathon.old.ui.file.FileExplorer;
import weblogic.tools.utils.file.JarFileUtils;
import weblogic.tools.utils.file.filter.IncludeDirectoryFilter;
import weblogic.tools.utils.file.filter.IncludeFileFilter;

public class MainFrame extends JFrame {

    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuHelpAbout = new JMenuItem();
    JToolBar jToolBar = new JToolBar();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    JButton jButton3 = new JButton();
    JButton jButton4 = new JButton();
    ImageIcon image1;
    ImageIcon image2;
    ImageIcon image3;
    JLabel statusBar = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTree jTree1 = new JTree();
    /**
     * State set by the open handler: jar is the last archive opened, dir is where it was expanded,
     * tempDir is one parent directory reused for every archive, and systemExplorer holds the
     * second explorer once it has been created.
     */
    JarFile jar;
    File dir;
    File tempDir;
    FileExplorer systemExplorer;

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton jButton6 = new JButton();
    JButton jButton5 = new JButton();
    GridLayout gridLayout2 = new GridLayout();

    public MainFrame() {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    }

    final JInternalFrame createExplorerFrame(final FileExplorer explorer) {
        // A JInternalFrame starts hidden, so setVisible is needed for it to appear once added to
        // the desktop pane; pack sizes it to the explorer's preferred size.
        final JInternalFrame internalFrame = new JInternalFrame();
        internalFrame.getContentPane().add(explorer);
        internalFrame.setVisible(true);
        internalFrame.pack();
        internalFrame.setMaximizable(true);
        internalFrame.setIconifiable(true);
        internalFrame.setClosable(true);
        internalFrame.setResizable(true);
        return internalFrame;
    }

    public void jButton2_actionPerformed(ActionEvent e) {
    }

    public void jMenuFileExit_actionPerformed(ActionEvent e) {
        // tempDir is null until an archive has been opened, so nothing is removed in that case;
        // deleteOnExit is registered before the immediate recursive delete.
        if (tempDir != null) {
            tempDir.deleteOnExit();
            try {
                rmdir(tempDir);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        System.exit(0);
    }

    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
        MainFrame_AboutBox local_aboutDlg = new MainFrame_AboutBox(this);
        Dimension dlgSize = local_aboutDlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point     loc     = getLocation();
        // Centres the dialog over the frame; for example, a 400x300 frame at (100,50) and a
        // 200x100 dialog give (400-200)/2+100 = 200 and (300-100)/2+50 = 150.
        local_aboutDlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        local_aboutDlg.setModal(true);
        // The dialog is modal, so show blocks this handler until it is closed.
        local_aboutDlg.show();
    }

    /**
     * Must run after construction; it creates the desktop pane that the open listener captures as
     * the final local pane, so explorer frames can only be added through that listener.
     */
    public void jbInit() throws Exception {
        image1 = new ImageIcon(MainFrame.class.getResource("openFile.gif"));
        image2 = new ImageIcon(MainFrame.class.getResource("closeFile.gif"));
        image3 = new ImageIcon(MainFrame.class.getResource("help.gif"));
        contentPane = (JPanel) this.getContentPane();
        final JDesktopPane pane = new JDesktopPane();
        contentPane.setLayout(borderLayout1);


        jPanel1.setLayout(new BorderLayout());
        this.setSize(new Dimension(400, 300));
        this.setTitle("Jar Juggler");
        statusBar.setText(" ");
        jMenuFile.setText("File");
        jMenuFileExit.setText("Exit");
        jMenuFileExit.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jMenuFileExit_actionPerformed(e);
            }
        });
        jMenuHelp.setText("Help");
        jMenuHelpAbout.setText("About");
        jMenuHelpAbout.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jMenuHelpAbout_actionPerformed(e);
            }
        });
        JButton openButton = new JButton("Open a File...", image1);
        openButton.setIcon(image1);
        openButton.setToolTipText("Open File");

        JComponent createButton = new JButton("Create a New Archive...");
        createButton.setToolTipText("Create Archive");

        jButton2.setIcon(image2);
        jButton2.setToolTipText("Close File");

        final JFileChooser chooser = new JFileChooser();
        openButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int returnVal = chooser.showOpenDialog(MainFrame.this);
                if (returnVal == JFileChooser.APPROVE_OPTION) {
                    File file = chooser.getSelectedFile();
                    try {
                        jar = new JarFile(file);
                        // the archive is expanded into a temporary directory before browsing
                        if (tempDir == null) {
                            // createTempFile reserves a unique name as a plain file; deleting it
                            // and making a directory with the same name turns it into the temp
                            // directory, and any failure in either step aborts the open.
                            File created = File.createTempFile("mpktemp", "");
                            if (!created.delete() || !created.mkdir()) {
                                throw new IOException("Cannot create directory " + created);
                            }
                            tempDir = created;
                        }
                        // Each archive is unpacked into a subdirectory named after the archive
                        // file, for example app.jar goes to tempDir/app.jar.
                        dir = new File(tempDir, File.separator + file.getName());
                        JarFileUtils.expandJarFileIntoDirectory(jar, dir, true);
                        jPanel1.setBackground(Color.white);

                        // The tree shows only directories, while the table shows both directories
                        // and files.
                        java.util.List treeFilters = new ArrayList();
                        treeFilters.add(new IncludeDirectoryFilter());
                        java.util.List tableFilters = new ArrayList();
                        tableFilters.add(new IncludeDirectoryFilter());
                        tableFilters.add(new IncludeFileFilter(true));

                        pane.add(createExplorerFrame(new FileExplorer(dir, tableFilters, treeFilters)));
                        // The second explorer uses the no-argument constructor and is added just
                        // once, on the first successful open; later opens add only the archive's
                        // explorer.
                        if (systemExplorer == null) {
                            systemExplorer = new FileExplorer();
                            pane.add(createExplorerFrame(systemExplorer));
                        }
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        statusBar.setText("Could not open " + file.getName() + ": " + ioe.getMessage());
                        // Returning here skips the success status below, but the finally block
                        // still closes the jar first.
                        return;
                    } finally {
                        // The JarFile is closed whether expansion succeeded or not, since the
                        // explorers read the expanded copy on disk.
                        if (jar != null) {
                            try {
                                jar.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    }
                    // This status is set only when the open succeeded.
                    statusBar.setText("Opening: " + file.getName() + ".");
                } else {
                    statusBar.setText("Open command cancelled by user.");
                }
            }
        });

        jButton3.setIcon(image3);
        jButton3.setToolTipText("Help");
        jButton6.setText("<<<");
        jButton5.setText(">>>");
        jPanel2.setLayout(gridLayout2);
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        jToolBar.add(openButton);
        jToolBar.add(jButton2);
        jToolBar.add(jButton3);
        jToolBar.add(createButton);
        jMenuFile.add(jMenuFileExit);
        jMenuHelp.add(jMenuHelpAbout);
        jMenuBar1.add(jMenuFile);
        jMenuBar1.add(jMenuHelp);
        this.setJMenuBar(jMenuBar1);
        contentPane.add(jToolBar, BorderLayout.NORTH);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(pane, BorderLayout.CENTER);
    }

    //enable the WindowListener to allow the program to exit correctly
    protected void processWindowEvent(WindowEvent e) {
        // The superclass call runs first so registered window listeners still receive the event;
        // on closing, the exit handler receives null, which it never reads.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }

    private void rmdir(File file) throws IOException {
        // list returns null when the path is not a directory or cannot be read, in which case only
        // the final delete runs.
        String[] children = file.list();
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                File child = new File(file.getAbsolutePath() + File.separator + children[i]);
                if (child.isDirectory()) {
                    // Subdirectories are emptied recursively first, because a directory has to be
                    // empty before delete can remove it.
                    rmdir(child);
                } else {
                    child.delete();
                }
            }
        }
        // Runs after all children have been handled, so the now-empty directory itself is removed
        // last.
        file.delete();
    }
}
