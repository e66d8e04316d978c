package com.jalromex.sleepstories.data.account;

import org.threeten.bp.LocalDate;

/**
 * Interface for reading and saving the progress of the user through the tooltips.
 */
public interface TooltipProgressDataSource {
    LocalDate getLastTooltipSeenDate(Tooltip.Category category);

    int getLastTooltipSeenOrder(Tooltip.Category category);

    int getLastTooltipTappedOrder(Tooltip.Category category);

    /**
     * Progress is kept per category, so each category tracks its own seen and tapped orders.
     */
    void setLastTooltipSeen(Tooltip tooltip);

    void setLastTooltipTappedOrder(Tooltip tooltip);

    boolean tooltipAlreadyRequested(Tooltip.Category category);

    void setTooltipAlreadyRequested(Tooltip.Category category);
}
