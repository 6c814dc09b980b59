/*
 * Builds a Swing form for scheduling one task, keeps its values in a shared scheduler.properties
 * file and passes the scheduling work to WinTaskScheduler. Each constructor first loads that file
 * into the static schedulerProps. It then lays out a grid of labels and inputs plus one button,
 * chosen by the static action string, which callers must set before construction. The Set and
 * Update listeners copy form values into schedulerProps, rewrite the whole file, and only then
 * call createTask or changeTask, while Delete calls deleteTask directly. The window shown is the
 * separate frame field, not this JFrame, and closing it asks for confirmation first.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.scheduler.WinTaskScheduler;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import org.apache.log4j.Logger;

public class SchedulerActionListener extends JFrame {

    private static final long serialVersionUID = 1L;
    public static final Logger logger = Logger.getLogger(SchedulerActionListener.class);
    /**
     * scheduler.properties in CONF_PATH. The file object is shared by every instance.
     */
    public static File schedulerFile = new File(
            QAAutomationConstants.CONF_PATH + File.separator + "scheduler.properties");
    /**
     * Shared by every instance and filled by loadSchProperties. Properties.load adds or replaces
     * keys without clearing earlier ones, so values from an earlier load or an earlier Set click
     * stay until overwritten.
     */
    public static Properties schedulerProps = new Properties();
    public static Container contentPane;
    static String[] optScheduler = { "Yes", "No" };
    /**
     * These combos are static, so each new window replaces them, and the listeners of every open
     * window then read the newest window's combos.
     */
    static JComboBox<Object> schEnableList;
    static String[] repeatsOn = { "Daily", "Weekly", "Monthly" };
    static String[] days = { "MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN" };
    static JComboBox<Object> repeatsOnList;
    static JComboBox<Object> daysList;
    /**
     * Starts as "No" and is overwritten with the enable combo's current item, "Yes" or "No", on
     * each Set or Update click.
     */
    public static String enableSchedulerTask = "No";
    JTextField textTaskName;
    JTextField txtFilePath;
    JTextField textTime;
    JFrame frame;
    /**
     * Chooses which of Set, Update or Delete is shown, compared ignoring case. Both constructors
     * call equalsIgnoreCase on it, so it must be non-null before construction. Any other value
     * shows no button.
     */
    public static String action;
    public static ColorThemeRenderer theme = new ColorThemeRenderer();

    public static void main(String args[]) {
    }

    /**
     * Builds the form without prefilling, so Update and Delete start from "No", "Daily", "MON" and
     * empty text. Any IOException from loading, including a missing file, shows a dialog, and the
     * form is still built.
     */
    public SchedulerActionListener(String title) {
        logger.info("Loading scheduler file: " + schedulerFile);
        try {
            loadSchProperties();
        } catch (IOException ex) {

            JOptionPane.showMessageDialog(this, "The Scheduler.properties file does not exist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        frame = new JFrame("Scheduler");
        contentPane = frame.getContentPane();

        Border border = BorderFactory.createTitledBorder("Scheduling a Task");
        // Add Parameters panel
        JPanel pan = new JPanel(new GridLayout(9, 2));
        pan.setBorder(border);

        JLabel labelEnableSch = new JLabel("Enable Scheduler");
        schEnableList = new JComboBox<Object>(optScheduler);
        schEnableList.setSelectedIndex(1);

        JLabel labelTaskName = new JLabel("Task Name");
        textTaskName = new JTextField();

        JLabel labelRepeatsOn = new JLabel("Repeats");
        repeatsOnList = new JComboBox<Object>(repeatsOn);
        repeatsOnList.setSelectedIndex(0);

        JLabel labelDays = new JLabel("Repeats Every");
        daysList = new JComboBox<Object>(days);
        daysList.setSelectedIndex(0);

        JLabel labelTime = new JLabel("Select Time");
        textTime = new JTextField();
        textTime.setToolTipText("24 hour format hh:mm:ss");

        JButton buttonSet = new JButton("Set");
        theme.btnColor(buttonSet);
        JButton buttonUpdate = new JButton("Update");
        theme.btnColor(buttonUpdate);
        JButton buttonDelete = new JButton("Delete");
        theme.btnColor(buttonDelete);

        // Labels and controls are added in pairs so the two-column grid puts each label beside its
        // control. The five pairs fill rows one to five, and the chosen button takes the first
        // cell of row six, leaving the rest of the 9 by 2 grid empty.
        pan.add(labelEnableSch);
        pan.add(schEnableList);
        pan.add(labelTaskName);
        pan.add(textTaskName);
        pan.add(labelRepeatsOn);
        pan.add(repeatsOnList);
        pan.add(labelDays);
        pan.add(daysList);
        pan.add(labelTime);
        pan.add(textTime);
        if (action.equalsIgnoreCase("Create"))
            pan.add(buttonSet);
        else if (action.equalsIgnoreCase("Update"))
            pan.add(buttonUpdate);
        else if (action.equalsIgnoreCase("Delete"))
            pan.add(buttonDelete);
        contentPane.add(pan, BorderLayout.WEST);
        // Listeners go on all three buttons, including the two that are not added to the panel.
        addButtonListener(buttonSet, buttonUpdate, buttonDelete);

        frame.setSize(400, 300);
        // pack runs after setSize and resizes the frame to the panel's preferred size, so the 400
        // by 300 size does not remain.
        frame.pack();
        frame.setVisible(true);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(frame);
    }

    /**
     * Works like the titled constructor, with a 400 by 400 panel, etched label borders and
     * unthemed buttons. For Update or Delete it also prefills fields from schedulerProps. No pack
     * is called here, so the frame keeps its 500 by 400 size.
     */
    public SchedulerActionListener() {
        logger.info("Loading scheduler file: " + schedulerFile);
        try {
            loadSchProperties();
        } catch (IOException ex) {

            JOptionPane.showMessageDialog(this, "The Scheduler.properties file does not exist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        frame = new JFrame("Scheduler");
        contentPane = frame.getContentPane();

        Border border = BorderFactory.createTitledBorder("Scheduling a Task");
        // Add Parameters panel
        JPanel pan = new JPanel(new GridLayout(9, 2));
        pan.setPreferredSize(new Dimension(400, 400));
        pan.setBorder(border);
        JLabel labelEnableSch = new JLabel("Enable Scheduler");
        schEnableList = new JComboBox<Object>(optScheduler);
        schEnableList.setSelectedIndex(1);
        labelEnableSch.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JLabel labelTaskName = new JLabel("Task Name");
        textTaskName = new JTextField();
        textTaskName.setSize(new Dimension(50, 10));
        labelTaskName.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JLabel labelRepeatsOn = new JLabel("Repeats");
        repeatsOnList = new JComboBox<Object>(repeatsOn);
        repeatsOnList.setSelectedIndex(0);
        labelRepeatsOn.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JLabel labelDays = new JLabel("Repeats Every");
        daysList = new JComboBox<Object>(days);
        daysList.setSelectedIndex(0);
        labelDays.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JLabel labelTime = new JLabel("Select Time");
        textTime = new JTextField();
        textTime.setToolTipText("24 hour format hh:mm:ss");
        labelTime.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));

        JButton buttonSet = new JButton("Set");
        JButton buttonUpdate = new JButton("Update");
        JButton buttonDelete = new JButton("Delete");

        pan.add(labelEnableSch);
        pan.add(schEnableList);
        pan.add(labelTaskName);
        pan.add(textTaskName);
        pan.add(labelRepeatsOn);
        pan.add(repeatsOnList);
        pan.add(labelDays);
        pan.add(daysList);
        pan.add(labelTime);
        pan.add(textTime);
        if (action.equalsIgnoreCase("Create")) {
            pan.add(buttonSet);
        } else if (action.equalsIgnoreCase("Update") || action.equalsIgnoreCase("Delete")) {
            if (action.equalsIgnoreCase("Update")) {
                pan.add(buttonUpdate);
            } else if (action.equalsIgnoreCase("Delete")) {
                pan.add(buttonDelete);
            }
            // Existing task: prefill from the stored scheduler properties
            schEnableList.setSelectedIndex(0);
            schEnableList.setEnabled(false);
            // Enable is forced to "Yes" and locked, along with the task name. getProperty returns
            // null for a missing key, and setText(null) leaves the field empty.
            textTaskName.setText(schedulerProps.getProperty("TaskName"));
            textTaskName.setEnabled(false);
            // The combos are not editable, so setSelectedItem ignores a stored value that is not
            // one of the fixed choices, and the first choice stays selected.
            repeatsOnList.setSelectedItem(schedulerProps.getProperty("Repeats"));
            daysList.setSelectedItem(schedulerProps.getProperty("RepeatsEvery"));
            textTime.setText(schedulerProps.getProperty("Time"));
        }

        contentPane.add(pan, BorderLayout.WEST);
        addButtonListener(buttonSet, buttonUpdate, buttonDelete);
        frame.setSize(500, 400);
        frame.setVisible(true);
        frame.setResizable(false);
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(frame);
    }

    /**
     * Each listener reads the form when clicked, not when the form is built. It reports the
     * outcome in a dialog whose parent is frame's first component, its root pane.
     */
    private void addButtonListener(JButton btnSet, JButton btnUpdate, JButton btnDel) {
        btnSet.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                enableSchedulerTask = (String) schEnableList.getSelectedItem();
                String taskName = textTaskName.getText();
                String repeatsOn = (String) repeatsOnList.getSelectedItem();
                String repeatsEvery = (String) daysList.getSelectedItem();
                String time = textTime.getText();

                schedulerProps.setProperty("TaskName", taskName);
                schedulerProps.setProperty("Repeats", repeatsOn);
                schedulerProps.setProperty("RepeatsEvery", repeatsEvery);
                schedulerProps.setProperty("Time", time);
                // The value comes from ApplicationThread.runOption. Properties rejects null
                // values, so it must be set before Set is clicked.
                schedulerProps.setProperty("RunOption", ApplicationThread.runOption);
                FileOutputStream fr = null;
                try {
                    // Opening the stream truncates the file, so every key in schedulerProps is
                    // written again, including loaded keys that are not on this form.
                    fr = new FileOutputStream(schedulerFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "The Scheduler.properties file could not be written");
                    // Returning here skips createTask whenever the file cannot be opened.
                    return;
                }

                // A store failure is only printed; close and createTask still run.
                try {
                    schedulerProps.store(fr, "Scheduler Properties");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // createTask is called only after the stream is closed, so the file already
                    // holds this click's values.
                    WinTaskScheduler sch = new WinTaskScheduler();
                    sch.createTask();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task scheduled........");
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task could not be scheduled");
                }
            }
        });

        btnUpdate.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {
                // Only Time is copied back, and the other keys keep their loaded values when the
                // file is rewritten below. changeTask is likewise called after the file is closed.
                enableSchedulerTask = (String) schEnableList.getSelectedItem();
                String time = textTime.getText();

                schedulerProps.setProperty("Time", time);

                FileOutputStream fr = null;
                try {
                    fr = new FileOutputStream(schedulerFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "The Scheduler.properties file could not be written");
                    return;
                }

                try {
                    schedulerProps.store(fr, "Scheduler Properties");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    WinTaskScheduler sch = new WinTaskScheduler();
                    sch.changeTask();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task updated........");
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task could not be updated");
                }
            }
        });

        btnDel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent event) {

                // Delete leaves schedulerProps and the file unchanged. Besides the I/O and
                // interrupt cases, it also catches AWTException from deleteTask.
                try {
                    WinTaskScheduler sch = new WinTaskScheduler();
                    sch.deleteTask();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task deleted........");
                } catch (IOException | InterruptedException | AWTException e) {
                    e.printStackTrace();
                    JOptionPane.showMessageDialog(frame.getComponent(0), "Task could not be deleted");
                }
            }
        });
    }

    /**
     * This method is static and fills the shared schedulerProps for every window. A missing file
     * throws FileNotFoundException from the stream constructor before the try. Once the stream is
     * open, finally closes it whether load succeeds or throws.
     */
    public static void loadSchProperties() throws IOException {

        InputStream inputStream = new FileInputStream(schedulerFile);

        try {
            schedulerProps.load(inputStream);
        } finally {
            inputStream.close();
        }

    }

    /**
     * The frame is passed in so the listener goes on the visible window, not on this JFrame. A Yes
     * answer only hides the window without disposing it, and No leaves it open.
     */
    private void addWindowListener(final JFrame frame) {
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent windowEvent) {
                if (JOptionPane.showConfirmDialog(frame,
                        "Are you sure to close this window?", "Really Closing?",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {

                    frame.setVisible(false);
                }
            }
        });

    }
}
