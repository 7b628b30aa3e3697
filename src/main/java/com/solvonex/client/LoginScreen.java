package com.solvonex.client;

import java.io.IOException;

/**
 * Draws the login screen and turns clicks and typed keys into changes to the username, the
 * password and the remember, snow and animate-background toggles.
 */
public final class LoginScreen
{
    private DrawableSprite loginPanel;
    private DrawableSprite panelLeft;
    private DrawableSprite panelRight;
    private DrawableSprite profileTab;
    private int originX;
    private DrawableSprite loginButtonHover;        // 128
    private DrawableSprite profileSprite;            // 1002
    private DrawableSprite rememberCheckboxSprite;    // 521

    private DrawableSprite loginButtonSprite;    // 127
    private int originY;

    private DrawableSprite profileTabHover;        // 301
    private DrawableSprite usernameBoxHover;
    private DrawableSprite rememberButtonSprite;    // 450
    private DrawableSprite passwordBoxHover;
    private DrawableSprite worldButtonSprite;    // 129
    private DrawableSprite rememberButtonHover;        // 452
    private DrawableSprite snowButtonSprite;
    private DrawableSprite worldButtonHover;    // 130

    private DrawableSprite rememberCheckboxTicked;    // 523

    private DrawableSprite usernameBoxSprite;        // 998
    public static boolean rememberProfile;

    private DrawableSprite passwordBoxSprite;

    private int relX;

    private int relY;

    private int clickX;

    private int clickY;
    private final Client client;

    public void setClickX(int x) {
        clickX = x;

    }
    public void setClickY(int y) {
        clickY = y;
    }
    private final int[] animateBgPos;    // Animate background checkbox position (x, y)

    private DrawableSprite animateBgSprite;        // 521
    private DrawableSprite animateBgTicked;            // 523

    public static boolean profilesLoaded;

    /**
     * client.loginMessage1 and client.loginMessage2 are the two lines that draw shows above the boxes.
     */
    public LoginScreen(Client client)
    {
        animateBgPos = new int[] { 10, 480 };
        this.client = client;
        client.loginMessage1 = "Welcome to SoulPlay!";
        client.loginMessage2 = "Please enter your username and password.";
        setClickY(0);
        setClickX(0);
    }

    public void draw()
    {
        // Nothing is drawn or loaded until client.loginScreenReady is set, and handleInput ignores input until
        // this draw has loaded the box sprites.
        if (!client.loginScreenReady) return;

        Client.canvasWidth = Client.gameWidth;
        Client.canvasHeight = Client.gameHeight;

        if (Client.loginBuffer == null) {
            // The 765x503 buffer is made once and centred horizontally. For example, with
            // Client.canvasWidth at 1024, screenX is (1024 - 765) / 2 = 129.
            Client.loginBuffer = new ScreenBuffer(765, 503);

            if(Client.loginBuffer != null) {
                Client.loginBuffer.screenX = (Client.canvasWidth - 765) / 2;
                Client.loginBuffer.screenY = 0;
            }
        }

        // 382 and 251 are half of 765 and 503 after integer division. Boxes are placed from this
        // origin, and relX and relY hold client.mouseX and client.mouseY as offsets from it.
        originX = 382;
        originY = 251;
        relX = client.mouseX - originX;
        relY = client.mouseY - originY;

        PixelRaster.clear();
        client.drawLoginBackground();

        // Sprite 997 is drawn centred on the origin by subtracting half of its width and
        // height.
        Sprite.getSprite(997).draw(originX - Sprite.getSprite(997).width / 2, originY - Sprite.getSprite(997).height / 2);

        if (usernameBoxSprite == null) {
            usernameBoxSprite = Sprite.getSprite(998);
        }

        if (usernameBoxHover == null) {
            usernameBoxHover = Sprite.getSprite(999);
        }

        usernameBoxHover.drawWithHover(originX - 104, originY - 115, usernameBoxSprite);
        // A "|" is appended to the field with focus for 20 of every 40 values of Client.loopCycle, so it
        // blinks. client.focusedField 0 gives the username box focus and 1 the password box.
        client.boldFont.drawText(true, originX - 95, 0xffffff, TextUtil.toTitleCase(client.username) + (client.focusedField == 0 & Client.loopCycle % 40 < 20 ? "|" : ""), originY - 97);

        if (passwordBoxSprite == null) {
            passwordBoxSprite = Sprite.getSprite(998);
        }

        if (passwordBoxHover == null) {
            passwordBoxHover = Sprite.getSprite(999);
        }

        passwordBoxHover.drawWithHover(originX - 104, originY - 65, passwordBoxSprite);
        client.boldFont.drawText(true, originX - 95, 0xffffff, TextUtil.mask(client.password) + (client.focusedField == 1 & Client.loopCycle % 40 < 20 ? "|" : ""), originY - 45);

        // The login button sprites are loaded only while the world button sprite is not loaded yet
        if (worldButtonSprite == null) {
            loginButtonSprite = Sprite.getSprite(127);
        }

        if (worldButtonSprite == null) {
            loginButtonHover = Sprite.getSprite(128);
        }

        loginButtonHover.drawWithHover(279, 248, loginButtonSprite);

        if (worldButtonSprite == null) {
            worldButtonSprite = Sprite.getSprite(129);
        }

        if (worldButtonHover == null) {
            worldButtonHover = Sprite.getSprite(130);
        }

        worldButtonHover.drawWithHover(279, 293, worldButtonSprite);

        // ProfileSettings.loadProfiles runs only on the first draw. An IOException is printed, profilesLoaded is still
        // set, and the call is not retried.
        if (!profilesLoaded) {
            try {
                ProfileSettings.loadProfiles();
            } catch (IOException e) {
                e.printStackTrace();
            }

            profilesLoaded = true;
        }

        if (snowButtonSprite == null) {
            snowButtonSprite = Sprite.getSprite(1000);
        }

        if (panelLeft == null) {
            panelLeft = Sprite.getSprite(446);
        }

        if (loginPanel == null) {
            loginPanel = Sprite.getSprite(1001);
        }

        if (profileSprite == null) {
            profileSprite = Sprite.getSprite(1002);
        }

        if (panelRight == null) {
            panelRight = Sprite.getSprite(448);
        }

        if (profileTab == null) {
            profileTab = Sprite.getSprite(300);
        }

        if (profileTabHover == null) {
            profileTabHover = Sprite.getSprite(301);
        }

        loginPanel.drawProfilePanel(280, 353, snowButtonSprite, panelLeft, profileSprite, panelRight, profileTab, profileTabHover);

        if (rememberButtonSprite == null) {
            rememberButtonSprite = Sprite.getSprite(450);
        }

        if (rememberButtonHover == null) {
            rememberButtonHover = Sprite.getSprite(452);
        }

        rememberButtonHover.drawWithHover(278, 218, rememberButtonSprite);

        if (rememberCheckboxSprite == null) {
            rememberCheckboxSprite = Sprite.getSprite(521);
        }

        if (rememberCheckboxTicked == null) {
            rememberCheckboxTicked = Sprite.getSprite(523);
        }

        // Both checkboxes use sprite ids 521 and 523 but keep separate fields. They are ticked by
        // rememberProfile and Client.animateBackground.
        rememberCheckboxSprite.drawCheckbox(278, 218, rememberCheckboxTicked, rememberProfile);

        if (animateBgSprite == null) {
            animateBgSprite = Sprite.getSprite(521);
        }

        if (animateBgTicked == null) {
            animateBgTicked = Sprite.getSprite(523);
        }

        animateBgSprite.drawCheckbox(animateBgPos[0], animateBgPos[1], animateBgTicked, Client.animateBackground);

        // The label is 0xF0F0F0 by default and white while hovered. The hover box is inclusive in
        // x (155 px wide) and excludes the bottom edge in y. Sprite 519 is drawn only when the box
        // is unticked.
        int color = 15790320;
        if ((client.mouseX >= animateBgPos[0]) && (client.mouseY >= animateBgPos[1]) && (client.mouseX <= animateBgPos[0]
                + 155) && (client.mouseY < animateBgPos[1] + animateBgTicked.height)) {
            color = 16777215;

            if (!Client.animateBackground) {
                Sprite.getSprite(519).draw(animateBgPos[0], animateBgPos[1]);
            }
        }
        client.smallFont.drawTextWithShadow("Animate Background", animateBgPos[0] + 21, animateBgPos[1] + 13, color, 0);

        // The world number is shown one-based, so Client.worldIndex of 0 shows "Current World: 1".
        client.boldFont.drawCentredText(16777215, 400, "Current World: " + (Client.worldIndex + 1) + (Client.serverOnline ? "" : "    OFFLINE"), 340, true);
        client.messageFont.drawCentredText(16711680, originX + 21, client.loginMessage2, originY - 151, true);
        client.messageFont.drawCentredText(16711680, originX + 15, client.loginMessage1, originY - 165, true);

        if ((Client.loginBuffer != null) && (client.gameGraphics != null)) {
            Client.loginBuffer.drawTo(client.gameGraphics, 0, 0);
        }
    }

    /**
     * Clicks act only when client.clickThisTick is 1. After the click checks, every pending key code is
     * read in one call.
     */
    public void handleInput()
    {
        // Nothing is clickable until draw has loaded the box sprites.
        if ((usernameBoxSprite == null) || (passwordBoxSprite == null)) {
            return;
        }

        if ((client.clickThisTick == 1) && (usernameBoxSprite.isMouseOver(originX - 104, originY - 115))) {
            client.focusedField = 0;
        }

        if ((client.clickThisTick == 1) && (passwordBoxSprite.isMouseOver(originX - 104, originY - 65))) {
            client.focusedField = 1;
        }

        if ((client.clickThisTick == 1) && (worldButtonSprite.isMouseOver(279, 293))) {
            Client.worldSelector.show();
            Client.worldSelector.alignToMain();
            Client.worldSelector.setAlwaysOnTop(true);
        }

        if ((client.clickThisTick == 1) && (loginButtonSprite.isMouseOver(279, 248))) {
            // When client.loggedIn is set after the login call, the rest of this call is skipped,
            // including queued keys.
            client.login(client.username, client.password, false);
            if (client.loggedIn) {
                return;
            }
        }

        if ((client.clickThisTick == 1) && (snowButtonSprite.isMouseOver(280, 353))) {
            Settings.toggle("display_snow");
            client.reloadSettings();
        }

        // Profile slots at x 303, 379 and 455 (76 apart) fill both fields from ProfileSettings. An empty slot
        // is ignored. With rememberProfile on, the slot number 1-3 is stored. An exception is
        // printed and skips the remaining slot checks.
        if (profileSprite != null) {
            try {
                if ((client.clickThisTick == 1) && (profileSprite.isMouseOver(303, 385)) && (ProfileSettings.slot1Name.length() != 0)) {
                    client.username = ProfileText.fromStored(ProfileSettings.slot1Name);
                    client.password = ProfileText.fromStored(ProfileSettings.slot1Value);

                    if (rememberProfile) {
                        Settings.setAndSave("remember_profile", 1);
                    }
                }

                if ((client.clickThisTick == 1) && (profileSprite.isMouseOver(379, 385)) && (ProfileSettings.slot2Name.length() != 0)) {
                    client.username = ProfileText.fromStored(ProfileSettings.slot2Name);
                    client.password = ProfileText.fromStored(ProfileSettings.slot2Value);

                    if (rememberProfile) {
                        Settings.setAndSave("remember_profile", 2);
                    }
                }

                if ((client.clickThisTick == 1) && (profileSprite.isMouseOver(455, 385)) && (ProfileSettings.slot3Name.length() != 0)) {
                    client.username = ProfileText.fromStored(ProfileSettings.slot3Name);
                    client.password = ProfileText.fromStored(ProfileSettings.slot3Value);

                    if (rememberProfile) {
                        Settings.setAndSave("remember_profile", 3);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The tabs at 350, 426 and 502, also 76 apart, pass slot 1-3 to ProfileSettings.removeSlot.
        if (profileTab != null) {
            if ((client.clickThisTick == 1) && (profileTab.isMouseOver(350, 375))) {
                ProfileSettings.removeSlot(1);
            }

            if ((client.clickThisTick == 1) && (profileTab.isMouseOver(426, 375))) {
                ProfileSettings.removeSlot(2);
            }

            if ((client.clickThisTick == 1) && (profileTab.isMouseOver(502, 375))) {
                ProfileSettings.removeSlot(3);
            }
        }

        // Turning remember off stores 0. Turning it on stores nothing until a profile slot is
        // clicked.
        if ((client.clickThisTick == 1) && (rememberButtonSprite.isMouseOver(278, 218))) {
            rememberProfile = !rememberProfile;

            if (!rememberProfile) {
                Settings.setAndSave("remember_profile", 0);
            }
        }

        // This is the same hit box as the hover test in draw, so hover and click agree.
        if ((client.clickThisTick == 1) && (client.mouseX >= animateBgPos[0]) && (client.mouseY >= animateBgPos[1]) && (client.mouseX <= animateBgPos[0]
                + 155) && (client.mouseY < animateBgPos[1] + animateBgTicked.height)) {
            Client.animateBackground = !Client.animateBackground;
            Settings.setAndSave("animate_bg", Client.animateBackground);
        }

        // Reads key codes until client.nextTypedKey returns -1.
        for (;;) {
            int character = client.nextTypedKey(-796);

            if (character == -1) {
                return;
            }

            boolean allowed = false;

            // Only characters in this list are appended. Codes 8, 9, 10 and 13 are not in it and
            // act only through the checks below.
            for (int i = 0; i < "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"£$%^&*()-_=+[{]};:'@#~,<.>/?\\| ".length(); i++) {
                if (character != "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!\"£$%^&*()-_=+[{]};:'@#~,<.>/?\\| ".charAt(i)) {
                    continue;
                }

                allowed = true;

                break;
            }

            if (client.focusedField == 0) {
                // Backspace removes the last character and does nothing on an empty field.
                if ((character == 8) && (client.username.length() > 0)) {
                    client.username = client.username.substring(0, client.username.length() - 1);
                }

                // Tab, line feed or carriage return moves focus to the password box.
                if ((character == 9) || (character == 10) || (character == '\r')) {
                    client.focusedField = 1;
                }

                if (allowed) {
                    client.username = new StringBuilder().append(client.username).append((char) character).toString();
                }

                // The username is cut back to 12 characters after each append, so further keys are
                // dropped.
                if (client.username.length() > 12) {
                    client.username = client.username.substring(0, 12);
                }
            } else if (client.focusedField == 1) {
                if ((character == 8) && (client.password.length() > 0)) {
                    client.password = client.password.substring(0, client.password.length() - 1);
                }

                if ((character == 9) || (character == 10) || (character == '\r')) {
                    // Enter or tab here submits without checking client.loggedIn, so the remaining
                    // queued keys are still read.
                    client.login(client.username, client.password, false);
                }

                if (allowed) {
                    client.password = new StringBuilder().append(client.password).append((char) character).toString();
                }

                // The password is capped at 20 characters the same way.
                if (client.password.length() > 20)
                    client.password = client.password.substring(0, 20);
            }
        }
    }
}
