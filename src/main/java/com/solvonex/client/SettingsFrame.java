/*
 * Builds a fixed-size settings window with two checkboxes loaded from Settings and four buttons,
 * each wired to a listener that receives this frame. The content pane is a one-column GridLayout
 * holding a single GridBagLayout panel, with checkboxes in column 0 and buttons in column 1. All
 * controls are added only after the icon image is obtained.
 */
package com.solvonex.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public final class SettingsFrame
        extends JFrame
{
    private JPanel contentPanel;
    private static final long SERIAL_VERSION_UID = -7269932974643360247L;


    public SettingsFrame()
    {
        this.setTitle("Settings");
        // Closing this window does not exit the application.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The 100,100 origin is replaced by setLocationRelativeTo(null), which centres the 245 by
        // 225 window on screen.
        this.setBounds(100, 100, 245, 225);
        this.setLocationRelativeTo(null);
        this.contentPanel = new JPanel();
        this.contentPanel.setBounds(new Rectangle(100, 100, 100, 100));
        this.contentPanel.setAlignmentY(0.0F);
        this.contentPanel.setAlignmentX(0.0F);
        this.contentPanel.setBorder(null);
        this.setContentPane(this.contentPanel);
        // Zero rows with one column lets the grid add a row for each added panel; only gridPanel
        // is added.
        this.contentPanel.setLayout(new GridLayout(0, 1, 1, 1));
        JPanel gridPanel = new JPanel();
        gridPanel.setBorder(new EmptyBorder(10, 0, 0, 0));
        this.contentPanel.add(gridPanel);
        GridBagLayout gridLayout = new GridBagLayout();
        // All weights are zero, so no extra space goes to any column or row; the grid keeps its
        // preferred size and sits centred in the panel.
        gridLayout.columnWeights = new double[]{0.0D, 0.0D};
        gridLayout.rowWeights = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 0.0D};
        gridPanel.setLayout(gridLayout);
        this.setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(ClientPaths.cacheDir() + "Sprites/favicon.png");
        // A null image ends the constructor before any control is added, leaving the window with
        // an empty panel.
        if (icon == null)
        {
            System.out.println("Image is null");
            return;
        }

        this.setIconImage(icon);
        JButton openCacheButton = new JButton("Open Cache");
        openCacheButton.addActionListener(new OpenCacheListener(this));
        JCheckBox snowCheckBox = new JCheckBox("Display Snow");
        GridBagConstraints snowConstraints = new GridBagConstraints();
        // WEST aligns the checkboxes in the left column to the left.
        snowConstraints.anchor = GridBagConstraints.WEST;
        // The bottom inset of 5 spaces the rows apart, and the right inset of 5 separates the two
        // columns.
        snowConstraints.insets = new Insets(0, 0, 5, 5);
        snowConstraints.gridx = 0;
        snowConstraints.gridy = 0;
        gridPanel.add(snowCheckBox, snowConstraints);
        snowCheckBox.addActionListener(new SnowToggleListener(this));
        // setSelected fires no ActionEvent, so loading the stored value does not run the listener
        // added just before. The stored value must be a Boolean, since null fails on unboxing.
        snowCheckBox.setSelected((Boolean) Settings.get("display_snow"));
        GridBagConstraints openConstraints = new GridBagConstraints();
        openConstraints.insets = new Insets(0, 0, 5, 0);
        openConstraints.gridx = 1;
        openConstraints.gridy = 0;
        gridPanel.add(openCacheButton, openConstraints);
        JButton clearCacheButton = new JButton("Clear Cache");
        clearCacheButton.addActionListener(new ButtonActionListener(this));
        JCheckBox autoReplyCheckBox = new JCheckBox("Auto-add Reply");
        GridBagConstraints autoReplyConstraints = new GridBagConstraints();
        autoReplyConstraints.anchor = GridBagConstraints.WEST;
        autoReplyConstraints.insets = new Insets(0, 0, 5, 5);
        autoReplyConstraints.gridx = 0;
        autoReplyConstraints.gridy = 1;
        gridPanel.add(autoReplyCheckBox, autoReplyConstraints);
        autoReplyCheckBox.addActionListener(new AutoReplyToggleListener(this));
        autoReplyCheckBox.setSelected((Boolean) Settings.get("auto_add_reply"));
        GridBagConstraints clearConstraints = new GridBagConstraints();
        clearConstraints.insets = new Insets(0, 0, 5, 0);
        clearConstraints.gridx = 1;
        clearConstraints.gridy = 1;
        gridPanel.add(clearCacheButton, clearConstraints);
        JButton screenShotButton = new JButton("ScreenShot Dir");
        screenShotButton.addActionListener(new ScreenshotDirListener(this));
        GridBagConstraints screenShotConstraints = new GridBagConstraints();
        screenShotConstraints.insets = new Insets(0, 0, 5, 0);
        screenShotConstraints.gridx = 1;
        screenShotConstraints.gridy = 2;
        gridPanel.add(screenShotButton, screenShotConstraints);
        JButton closeButton = new JButton("Close/Save");
        closeButton.addActionListener(new DisposeListener(this));
        GridBagConstraints closeConstraints = new GridBagConstraints();
        closeConstraints.gridx = 1;
        // Row 3 holds no component, so GridBagLayout gives it no height and Close/Save sits
        // directly under the ScreenShot button.
        closeConstraints.gridy = 4;
        gridPanel.add(closeButton, closeConstraints);
    }
}
